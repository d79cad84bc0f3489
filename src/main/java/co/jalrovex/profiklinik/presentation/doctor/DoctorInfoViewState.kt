/*
 * Implements DoctorInfoView as a Moxy view-state proxy. Each call becomes a ViewCommand, which is
 * offered to the command queue, forwarded to every attached view and then marked as applied. The
 * queue, inherited as mViewCommands, uses each command's strategy class to decide whether to keep
 * it for views that attach later, and mViews holds the views attached now. The inner command
 * classes capture the arguments of a call and invoke the same method again on replay. Their
 * strategy classes match the annotations on DoctorInfoView and must be kept in step with them.
 */
package co.jalrovex.profiklinik.presentation.doctor

import co.jalrovex.core.presentation.AddToEndSingleByTagStateStrategy
import co.jalrovex.profiklinik.domain.AppointmentDate
import co.jalrovex.profiklinik.domain.AppointmentTime
import co.jalrovex.profiklinik.domain.Doctor

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * Extends MvpViewState to get the queue and the set of attached views, and implements
 * DoctorInfoView so a presenter can call it exactly as it would call a real view.
 */
class `DoctorInfoView$$State` : MvpViewState<DoctorInfoView>(), DoctorInfoView {
    override fun setDoctorInfo(doctor: Doctor) {
        val command = SetDoctorInfoCommand(doctor)
        // beforeApply runs before the views are checked, so the command is queued even when no
        // view is attached, and a later attach replays it according to its strategy.
        mViewCommands.beforeApply(command)

        // afterApply runs only when at least one view received the call. For example, with zero
        // views a one-execution showSignUpSuccess stays queued and is shown once the screen
        // attaches again, instead of being lost.
        if (mViews != null && !mViews.isEmpty()) {
            // Every attached view receives the call, so with two views attached both are updated
            // before the command is marked as applied.
            for (view in mViews) {
                view.setDoctorInfo(doctor)
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * A null price is passed through unchanged and kept like any other value, so a later attach
     * also replays the null.
     */
    override fun setOnlineConsultationPrice(price: String?) {
        val command = SetOnlineConsultationPriceCommand(price)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setOnlineConsultationPrice(price)
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * A null position is queued too. With AddToEndSingleStrategy it replaces an earlier command of
     * the same kind, so replay restores only the latest selection.
     */
    override fun setSelectedDatePosition(selectedDatePosition: Int?) {
        val command = SetSelectedDatePositionCommand(selectedDatePosition)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setSelectedDatePosition(selectedDatePosition)
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * true and false both go through the same command class, so replay shows whichever came last:
     * after true and then false, a view that attaches again sees only false.
     */
    override fun showSignUpProgress(show: Boolean) {
        val command = ShowSignUpProgressCommand(show)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showSignUpProgress(show)
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * All five values are captured in the command, so a view that attaches later still gets the
     * full success message.
     */
    override fun showSignUpSuccess(title: String, isDoctor: Boolean, doctorName: String, doctorPosition: String, date: String) {
        val command = ShowSignUpSuccessCommand(title, isDoctor, doctorName, doctorPosition, date)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showSignUpSuccess(title, isDoctor, doctorName, doctorPosition, date)
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun showSignUpFailed(isDoctor: Boolean) {
        val command = ShowSignUpFailedCommand(isDoctor)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showSignUpFailed(isDoctor)
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * Navigation is one-shot: once a view has received the command it is dropped, so recreating
     * the view does not open the sign-up screen again.
     */
    override fun openSignUpScreen(date: String, clinic: String) {
        val command = OpenSignUpScreenCommand(date, clinic)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.openSignUpScreen(date, clinic)
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun openOnlineSignUpScreen(title: String, caption: String) {
        val command = OpenOnlineSignUpScreenCommand(title, caption)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.openOnlineSignUpScreen(title, caption)
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * An empty phone list is forwarded as it is, with no filtering at this layer.
     */
    override fun showLaterSignUpDialog(phones: List<String>) {
        val command = ShowLaterSignUpDialogCommand(phones)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showLaterSignUpDialog(phones)
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * Only the latest time list is kept for replay; a new list replaces the earlier one instead of
     * adding to it.
     */
    override fun showTimes(times: List<AppointmentTime>) {
        val command = ShowTimesCommand(times)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showTimes(times)
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * This call is grouped with the loading, error and empty calls under the tag "dates", and that
     * tag is what AddToEndSingleByTagStateStrategy receives when it decides what to keep.
     */
    override fun showDates(dates: List<AppointmentDate>) {
        val command = ShowDatesCommand(dates)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showDates(dates)
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun showDatesLoading() {
        val command = ShowDatesLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showDatesLoading()
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * The message text is stored inside the command, so any replay shows the same text rather than
     * a fresh one.
     */
    override fun showDatesLoadingError(message: String) {
        val command = ShowDatesLoadingErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showDatesLoadingError(message)
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun showDatesEmpty() {
        val command = ShowDatesEmptyCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showDatesEmpty()
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * The first constructor argument of each command is its tag and the second is its strategy
     * class, and these two values are what mViewCommands reads when queuing.
     */
    inner class SetDoctorInfoCommand(val doctor: Doctor) : ViewCommand<DoctorInfoView>("setDoctorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DoctorInfoView) {
            mvpView.setDoctorInfo(doctor)
        }
    }

    inner class SetOnlineConsultationPriceCommand(val price: String?) : ViewCommand<DoctorInfoView>("setOnlineConsultationPrice", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DoctorInfoView) {
            mvpView.setOnlineConsultationPrice(price)
        }
    }

    inner class SetSelectedDatePositionCommand(val selectedDatePosition: Int?) : ViewCommand<DoctorInfoView>("setSelectedDatePosition", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DoctorInfoView) {
            mvpView.setSelectedDatePosition(selectedDatePosition)
        }
    }

    inner class ShowSignUpProgressCommand(val show: Boolean) : ViewCommand<DoctorInfoView>("showSignUpProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DoctorInfoView) {
            mvpView.showSignUpProgress(show)
        }
    }

    /**
     * Uses OneExecutionStateStrategy, the same as the interface default, so the queue removes this
     * command once a view has shown it.
     */
    inner class ShowSignUpSuccessCommand(val title: String, val isDoctor: Boolean, val doctorName: String, val doctorPosition: String, val date: String) : ViewCommand<DoctorInfoView>("showSignUpSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DoctorInfoView) {
            mvpView.showSignUpSuccess(title, isDoctor, doctorName, doctorPosition, date)
        }
    }

    inner class ShowSignUpFailedCommand(val isDoctor: Boolean) : ViewCommand<DoctorInfoView>("showSignUpFailed", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DoctorInfoView) {
            mvpView.showSignUpFailed(isDoctor)
        }
    }

    inner class OpenSignUpScreenCommand(val date: String, val clinic: String) : ViewCommand<DoctorInfoView>("openSignUpScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DoctorInfoView) {
            mvpView.openSignUpScreen(date, clinic)
        }
    }

    inner class OpenOnlineSignUpScreenCommand(val title: String, val caption: String) : ViewCommand<DoctorInfoView>("openOnlineSignUpScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DoctorInfoView) {
            mvpView.openOnlineSignUpScreen(title, caption)
        }
    }

    inner class ShowLaterSignUpDialogCommand(val phones: List<String>) : ViewCommand<DoctorInfoView>("showLaterSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DoctorInfoView) {
            mvpView.showLaterSignUpDialog(phones)
        }
    }

    inner class ShowTimesCommand(val times: List<AppointmentTime>) : ViewCommand<DoctorInfoView>("showTimes", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DoctorInfoView) {
            mvpView.showTimes(times)
        }
    }

    /**
     * Unlike the tags above, which are method names, this tag is "dates" and is shared with the
     * three commands below. A change here must be made to all four to keep them grouped.
     */
    inner class ShowDatesCommand(val dates: List<AppointmentDate>) : ViewCommand<DoctorInfoView>("dates", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(mvpView: DoctorInfoView) {
            mvpView.showDates(dates)
        }
    }

    /**
     * Has no fields: replay just calls showDatesLoading on the view that attached.
     */
    inner class ShowDatesLoadingCommand : ViewCommand<DoctorInfoView>("dates", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(mvpView: DoctorInfoView) {
            mvpView.showDatesLoading()
        }
    }

    inner class ShowDatesLoadingErrorCommand(val message: String) : ViewCommand<DoctorInfoView>("dates", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(mvpView: DoctorInfoView) {
            mvpView.showDatesLoadingError(message)
        }
    }

    /**
     * Like ShowDatesLoadingCommand, it carries no fields and only calls the view method again.
     */
    inner class ShowDatesEmptyCommand : ViewCommand<DoctorInfoView>("dates", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(mvpView: DoctorInfoView) {
            mvpView.showDatesEmpty()
        }
    }
}
