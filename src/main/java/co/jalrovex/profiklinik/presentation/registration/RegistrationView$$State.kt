/*
 * Keeps the RegistrationView calls a presenter makes in a Moxy command queue, so that views which
 * attach later get them replayed. Each interface method wraps its arguments in an inner
 * ViewCommand and passes it to mViewCommands.beforeApply, where the command's strategy updates the
 * queue. The method then forwards the call straight to every attached view and calls afterApply.
 * Commands use one of two strategies: AddToEndSingle for screen state that should be restored, and
 * OneExecution for pickers, messages, errors and setName, which should run once.
 */
package co.jalrovex.profiklinik.presentation.registration

import co.jalrovex.profiklinik.domain.Clinic

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

import java.util.Calendar

/**
 * Implements RegistrationView itself, so a presenter calls it as if it were the view. mViews holds
 * the views attached right now, and mViewCommands is the queue that Moxy replays to a view when it
 * attaches.
 */
class `RegistrationView$$State` : MvpViewState<RegistrationView>(), RegistrationView {
    /**
     * Every method below keeps the same order. beforeApply runs first, so the command is queued
     * even when no view is attached. Direct delivery follows, and afterApply runs only when some
     * view actually received the call.
     */
    override fun showForm(show: Boolean) {
        val command = ShowFormCommand(show)
        mViewCommands.beforeApply(command)

        // When mViews is null or empty, both the loop and afterApply are skipped. The command then
        // stays in the queue and reaches the next view that attaches.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showForm(show)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * AddToEndSingleStrategy removes any earlier queued command of this same class before
     * appending. After showForm(true) and then showForm(false), only the false call is replayed.
     */
    inner class ShowFormCommand(val show: Boolean) :
        ViewCommand<RegistrationView>("showForm", AddToEndSingleStrategy::class.java) {

        /**
         * Called by the queue when it replays this command to a newly attached view, not by the
         * presenter.
         */
        override fun apply(mvpView: RegistrationView) {
            mvpView.showForm(show)
        }
    }

    override fun showProfileLoadingError(show: Boolean) {
        val command = ShowProfileLoadingErrorCommand(show)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showProfileLoadingError(show)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Only the latest error visibility survives in the queue, so a reattached view sees the last
     * value sent, not the whole history.
     */
    inner class ShowProfileLoadingErrorCommand(val show: Boolean) :
        ViewCommand<RegistrationView>("showProfileLoadingError", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: RegistrationView) {
            mvpView.showProfileLoadingError(show)
        }
    }

    /**
     * Declared ahead of its method, but it behaves like the other AddToEndSingle commands: the
     * newest loading flag replaces the older one.
     */
    inner class ShowProfileLoadingCommand(val show: Boolean) :
        ViewCommand<RegistrationView>("showProfileLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: RegistrationView) {
            mvpView.showProfileLoading(show)
        }
    }

    /**
     * The argument is stored in the command unchanged, so replay passes the same Boolean the
     * presenter sent.
     */
    override fun showProfileLoading(isProfileLoading: Boolean) {
        val command = ShowProfileLoadingCommand(isProfileLoading)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showProfileLoading(isProfileLoading)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showGenderPicker() {
        val command = ShowGenderPickerCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showGenderPicker()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * OneExecutionStateStrategy appends in beforeApply and removes the command in afterApply. A
     * picker opened while a view is attached is therefore not shown again on reattach. If no view
     * was attached, the command waits in the queue and opens once when one attaches.
     */
    inner class ShowGenderPickerCommand : ViewCommand<RegistrationView>(
        "showGenderPicker",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: RegistrationView) {
            mvpView.showGenderPicker()
        }
    }

    /**
     * selectedDate may be null and is passed on as given. The command keeps the same Calendar
     * object, so any change made to it before replay is what the view receives.
     */
    override fun showBirthdayPicker(selectedDate: Calendar?) {
        val command = ShowBirthdayPickerCommand(selectedDate)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showBirthdayPicker(selectedDate)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowBirthdayPickerCommand(val selectedDate: Calendar?) :
        ViewCommand<RegistrationView>("showBirthdayPicker", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: RegistrationView) {
            mvpView.showBirthdayPicker(selectedDate)
        }
    }

    /**
     * The command holds the same list reference the presenter passed, so a list changed before
     * replay reaches the view in its changed form.
     */
    override fun showClinicPicker(clinics: MutableList<Clinic>) {
        val command = ShowClinicPickerCommand(clinics)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showClinicPicker(clinics)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowClinicPickerCommand(val clinics: MutableList<Clinic>) :
        ViewCommand<RegistrationView>("showClinicPicker", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: RegistrationView) {
            mvpView.showClinicPicker(clinics)
        }
    }

    /**
     * Messages sent while no view is attached all stay queued, because this strategy never removes
     * earlier commands of the same class. They replay in the order they were sent.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showMessage(message)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowMessageCommand(val message: String) :
        ViewCommand<RegistrationView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: RegistrationView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * The field error commands carry no arguments and each is its own class. Several errors raised
     * while detached are all queued and replayed in the order raised, each once.
     */
    override fun showGenderError() {
        val command = ShowGenderErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showGenderError()
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowGenderErrorCommand
        : ViewCommand<RegistrationView>("showGenderError", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: RegistrationView) {
            mvpView.showGenderError()
        }
    }

    override fun showBirthdayError() {
        val command = ShowBirthdayErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showBirthdayError()
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowBirthdayErrorCommand
        : ViewCommand<RegistrationView>("showBirthdayError", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: RegistrationView) {
            mvpView.showBirthdayError()
        }
    }

    override fun showLastNameError() {
        val command = ShowLastNameErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showLastNameError()
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowLastNameErrorCommand
        : ViewCommand<RegistrationView>("showLastNameError", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: RegistrationView) {
            mvpView.showLastNameError()
        }
    }

    override fun showMiddleNameError() {
        val command = ShowMiddleNameErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showMiddleNameError()
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowMiddleNameErrorCommand
        : ViewCommand<RegistrationView>("showMiddleNameError", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: RegistrationView) {
            mvpView.showMiddleNameError()
        }
    }

    override fun showFirstNameError() {
        val command = ShowFirstNameErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showFirstNameError()
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowFirstNameErrorCommand
        : ViewCommand<RegistrationView>("showFirstNameError", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: RegistrationView) {
            mvpView.showFirstNameError()
        }
    }

    override fun showClinicError() {
        val command = ShowClinicErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showClinicError()
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowClinicErrorCommand
        : ViewCommand<RegistrationView>("showClinicError", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: RegistrationView) {
            mvpView.showClinicError()
        }
    }

    /**
     * Unlike setClinic, setBirthday and setGender, this uses OneExecutionStateStrategy. Names
     * delivered while a view was attached are not restored to a view that attaches later.
     */
    override fun setName(firstName: String, lastName: String) {
        val command = SetNameCommand(firstName, lastName)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setName(firstName, lastName)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetNameCommand(val firstName: String, val lastName: String) :
        ViewCommand<RegistrationView>("setName", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: RegistrationView) {
            mvpView.setName(firstName, lastName)
        }
    }

    /**
     * The progress flag is screen state: the newest value replaces any queued older one and is
     * restored on reattach.
     */
    override fun showRegistrationProgress(show: Boolean) {
        val command = ShowRegistrationProgressCommand(show)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showRegistrationProgress(show)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowRegistrationProgressCommand(val show: Boolean) :
        ViewCommand<RegistrationView>("showRegistrationProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: RegistrationView) {
            mvpView.showRegistrationProgress(show)
        }
    }

    /**
     * The clinic name is kept as state. Calling this twice leaves only the second name queued for
     * replay.
     */
    override fun setClinic(name: String) {
        val command = SetClinicCommand(name)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setClinic(name)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetClinicCommand(val name: String) :
        ViewCommand<RegistrationView>("setClinic", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: RegistrationView) {
            mvpView.setClinic(name)
        }
    }

    /**
     * The birthday arrives as a String, already formatted, and the latest one replaces earlier
     * queued values.
     */
    override fun setBirthday(birthday: String) {
        val command = SetBirthdayCommand(birthday)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setBirthday(birthday)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetBirthdayCommand(val birthday: String) :
        ViewCommand<RegistrationView>("setBirthday", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: RegistrationView) {
            mvpView.setBirthday(birthday)
        }
    }

    /**
     * The gender label is kept the same way: one queued SetGenderCommand at most, holding the
     * newest value.
     */
    override fun setGender(gender: String) {
        val command = SetGenderCommand(gender)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setGender(gender)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetGenderCommand(val gender: String) :
        ViewCommand<RegistrationView>("setGender", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: RegistrationView) {
            mvpView.setGender(gender)
        }
    }
}
