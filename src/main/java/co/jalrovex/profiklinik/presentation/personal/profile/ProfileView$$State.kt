/*
 * Implements ProfileView for the profile presenter. Each call becomes a command, the command's
 * strategy updates the mViewCommands queue, and the same method runs on every attached view before
 * afterApply. Profile loading, error and content share the "profile" tag under a custom strategy.
 * Progress flags and field setters keep only their latest value; messages, pickers and the city
 * alert run once; the delete dialog is never stored. Adding a method needs both the override and a
 * command class with a suitable strategy.
 */
package co.jalrovex.profiklinik.presentation.personal.profile

import co.jalrovex.core.domain.CityEntity
import co.jalrovex.core.presentation.AddToEndSingleByTagStateStrategy
import co.jalrovex.profiklinik.domain.Clinic

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

/**
 * Sits between the presenter and the attached ProfileView instances. Each call is first recorded
 * in mViewCommands.mState according to its command's strategy, then forwarded to every attached
 * view, so a view that attaches later catches up from what is stored.
 */
class `ProfileView$$State` : MvpViewState<ProfileView>(), ProfileView {

    /**
     * A blank message is still queued and shown; nothing here filters by content.
     */
    override fun showMessage(message: String) {
        val showMessageCommand = ShowMessageCommand(message)
        // The command is recorded before checking for views, so a call made while no view is
        // attached is still kept, if its strategy keeps it, and replayed on attach.
        mViewCommands.beforeApply(showMessageCommand)

        // With no view attached, the method returns before afterApply. A one-execution command
        // therefore stays queued and runs once when a view attaches, instead of being lost.
        if (mViews == null || mViews.isEmpty())
            return

        // Views are called in mViews order; if one throws, the loop stops before afterApply and
        // the command stays as beforeApply left it.
        for (view in mViews)
            view.showMessage(message)

        // Runs only after every attached view has received the call. OneExecutionStateStrategy
        // removes the command from mState at this point, so it is not shown again on a later
        // attach.
        mViewCommands.afterApply(showMessageCommand)
    }

    /**
     * The content command is stored under the shared "profile" tag, so what a new view replays for
     * it depends on how AddToEndSingleByTagStateStrategy treats that tag.
     */
    override fun showProfile() {
        val showProfileCommand = ShowProfileCommand()
        mViewCommands.beforeApply(showProfileCommand)

        // Every method below repeats showMessage's sequence of record, check, forward, then
        // afterApply.
        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews)
            view.showProfile()

        mViewCommands.afterApply(showProfileCommand)
    }

    /**
     * Uses the same tag as showProfile, so loading and loaded states reach the strategy as one
     * group.
     */
    override fun showProfileLoading() {
        val showProfileLoadingCommand = ShowProfileLoadingCommand()
        mViewCommands.beforeApply(showProfileLoadingCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews)
            view.showProfileLoading()

        mViewCommands.afterApply(showProfileLoadingCommand)
    }

    /**
     * The error state also uses the "profile" tag, keeping it in the same group as loading and
     * content.
     */
    override fun showProfileLoadingError() {
        val showProfileLoadingErrorCommand = ShowProfileLoadingErrorCommand()
        mViewCommands.beforeApply(showProfileLoadingErrorCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews)
            view.showProfileLoadingError()

        mViewCommands.afterApply(showProfileLoadingErrorCommand)
    }

    /**
     * If showProgress(true) is sent while detached and nothing follows, a view attaching later
     * starts with the progress shown.
     */
    override fun showProgress(show: Boolean) {
        val showProgressCommand = ShowProgressCommand(show)
        mViewCommands.beforeApply(showProgressCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews)
            view.showProgress(show)

        mViewCommands.afterApply(showProgressCommand)
    }

    /**
     * An empty list is forwarded as is; nothing here checks the list before it reaches the view.
     */
    override fun showCitiesPicker(cities: List<CityEntity>) {
        val showCitiesPickerCommand = ShowCitiesPickerCommand(cities)
        mViewCommands.beforeApply(showCitiesPickerCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews)
            view.showCitiesPicker(cities)

        mViewCommands.afterApply(showCitiesPickerCommand)
    }

    /**
     * Called twice while detached, first with "A" then "B", the queue ends holding only
     * setCity("B"), which the view gets on attach.
     */
    override fun setCity(city: String) {
        val setCityCommand = SetCityCommand(city)
        mViewCommands.beforeApply(setCityCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews)
            view.setCity(city)

        mViewCommands.afterApply(setCityCommand)
    }

    /**
     * Each call queues its own command, so two calls while detached both wait and both run on
     * attach, in order.
     */
    override fun showClinicsPicker(clinics: List<Clinic>) {
        val showClinicsPickerCommand = ShowClinicsPickerCommand(clinics)
        mViewCommands.beforeApply(showClinicsPickerCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews)
            view.showClinicsPicker(clinics)

        mViewCommands.afterApply(showClinicsPickerCommand)
    }

    /**
     * The latest clinic name replaces any earlier one in the queue, even one no view has received
     * yet.
     */
    override fun setClinic(name: String) {
        val setClinicCommand = SetClinicCommand(name)
        mViewCommands.beforeApply(setClinicCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews)
            view.setClinic(name)

        mViewCommands.afterApply(setClinicCommand)
    }

    /**
     * If a view was attached for showLogoutProgress(true) but is gone for a later false, the false
     * still replaces true in the queue for the next view.
     */
    override fun showLogoutProgress(show: Boolean) {
        val showLogoutProgressCommand = ShowLogoutProgressCommand(show)
        mViewCommands.beforeApply(showLogoutProgressCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews)
            view.showLogoutProgress(show)

        mViewCommands.afterApply(showLogoutProgressCommand)
    }

    /**
     * The date is forwarded as a String exactly as given; no parsing or formatting happens in this
     * layer.
     */
    override fun setBirthday(date: String) {
        val setBirthdayCommand = SetBirthdayCommand(date)
        mViewCommands.beforeApply(setBirthdayCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews)
            view.setBirthday(date)

        mViewCommands.afterApply(setBirthdayCommand)
    }

    /**
     * Same latest-value rule as the other setters; the gender string passes through unchanged.
     */
    override fun setGender(gender: String) {
        val setGenderCommand = SetGenderCommand(gender)
        mViewCommands.beforeApply(setGenderCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews)
            view.setGender(gender)

        mViewCommands.afterApply(setGenderCommand)
    }

    /**
     * Null is a valid value here: setFirstName(null) is stored and replayed as null, replacing any
     * earlier name.
     */
    override fun setFirstName(firstName: String?) {
        val setFirstNameCommand = SetFirstNameCommand(firstName)
        mViewCommands.beforeApply(setFirstNameCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews)
            view.setFirstName(firstName)

        mViewCommands.afterApply(setFirstNameCommand)
    }

    /**
     * Nullable like the first name; a null last name overwrites a stored non-null one.
     */
    override fun setLastName(lastName: String?) {
        val setLastNameCommand = SetLastNameCommand(lastName)
        mViewCommands.beforeApply(setLastNameCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews)
            view.setLastName(lastName)

        mViewCommands.afterApply(setLastNameCommand)
    }

    /**
     * Also nullable, and replayed with whatever value was sent last, null included.
     */
    override fun setMiddleName(middleName: String?) {
        val setMiddleNameCommand = SetMiddleNameCommand(middleName)
        mViewCommands.beforeApply(setMiddleNameCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews)
            view.setMiddleName(middleName)

        mViewCommands.afterApply(setMiddleNameCommand)
    }

    /**
     * The same String goes to every view, so with three views attached each gets setPhone once
     * before afterApply.
     */
    override fun setPhone(phone: String) {
        val setPhoneCommand = SetPhoneCommand(phone)
        mViewCommands.beforeApply(setPhoneCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews)
            view.setPhone(phone)

        mViewCommands.afterApply(setPhoneCommand)
    }

    /**
     * Both beforeApply and afterApply do nothing under SkipStrategy, so only the views attached at
     * this moment see the dialog.
     */
    override fun showDeleteProfileDialog() {
        val showDeleteProfileDialogCommand = ShowDeleteProfileDialogCommand()
        mViewCommands.beforeApply(showDeleteProfileDialogCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews)
            view.showDeleteProfileDialog()

        mViewCommands.afterApply(showDeleteProfileDialogCommand)
    }

    /**
     * With two views attached, both show the alert, and afterApply then removes it so neither sees
     * it again.
     */
    override fun showCityChangeAlert() {
        val showCityChangeAlertCommand = ShowCityChangeAlertCommand()
        mViewCommands.beforeApply(showCityChangeAlertCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews)
            view.showCityChangeAlert()

        mViewCommands.afterApply(showCityChangeAlertCommand)
    }

    /**
     * OneExecutionStateStrategy shows a message at most once. It goes to the views attached when
     * it is sent, or otherwise to the first view that attaches, and never again after that.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<ProfileView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * The same "profile" tag is used by ShowProfileLoadingCommand and
     * ShowProfileLoadingErrorCommand, and AddToEndSingleByTagStateStrategy receives it. Renaming
     * the tag on only one of the three would split that command from the other two.
     */
    inner class ShowProfileCommand : ViewCommand<ProfileView>("profile", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.showProfile()
        }
    }

    /**
     * Shares the "profile" tag with ShowProfileCommand and ShowProfileLoadingErrorCommand. The
     * other commands use their method name as the tag.
     */
    inner class ShowProfileLoadingCommand : ViewCommand<ProfileView>("profile", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.showProfileLoading()
        }
    }

    /**
     * Carries no data; replay just calls showProfileLoadingError on the view.
     */
    inner class ShowProfileLoadingErrorCommand : ViewCommand<ProfileView>("profile", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.showProfileLoadingError()
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the latest command of this class. After showProgress(true)
     * then showProgress(false), a reattaching view replays only false.
     */
    inner class ShowProgressCommand(val show: Boolean) : ViewCommand<ProfileView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.showProgress(show)
        }
    }

    /**
     * Delivered once, like ShowMessageCommand, so the picker does not reopen when the view is
     * recreated after it was shown.
     */
    inner class ShowCitiesPickerCommand(val cities: List<CityEntity>) : ViewCommand<ProfileView>("showCitiesPicker", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.showCitiesPicker(cities)
        }
    }

    /**
     * Each set* field command keeps only its own latest value. setCity, setClinic and the name,
     * phone, birthday and gender setters are separate classes, so all their latest values replay
     * together on attach.
     */
    inner class SetCityCommand(val city: String) : ViewCommand<ProfileView>("setCity", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.setCity(city)
        }
    }

    /**
     * Holds the clinic list for its single delivery, then leaves the queue through afterApply.
     */
    inner class ShowClinicsPickerCommand(val clinics: List<Clinic>) : ViewCommand<ProfileView>("showClinicsPicker", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.showClinicsPicker(clinics)
        }
    }

    /**
     * AddToEndSingleStrategy removes any earlier SetClinicCommand before adding this one.
     */
    inner class SetClinicCommand(val name: String) : ViewCommand<ProfileView>("setClinic", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.setClinic(name)
        }
    }

    /**
     * Kept apart from ShowProgressCommand, so the logout progress state and the general progress
     * state each replay their own last value.
     */
    inner class ShowLogoutProgressCommand(val show: Boolean) : ViewCommand<ProfileView>("showLogoutProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.showLogoutProgress(show)
        }
    }

    /**
     * Only the latest birthday string survives in the queue.
     */
    inner class SetBirthdayCommand(val date: String) : ViewCommand<ProfileView>("setBirthday", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.setBirthday(date)
        }
    }

    /**
     * Replaces only a previous gender command; name and phone commands are unaffected.
     */
    inner class SetGenderCommand(val gender: String) : ViewCommand<ProfileView>("setGender", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.setGender(gender)
        }
    }

    inner class SetFirstNameCommand(val firstName: String?) : ViewCommand<ProfileView>("setFirstName", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.setFirstName(firstName)
        }
    }

    /**
     * A separate class, so replacing the last name never drops a stored first or middle name.
     */
    inner class SetLastNameCommand(val lastName: String?) : ViewCommand<ProfileView>("setLastName", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.setLastName(lastName)
        }
    }

    inner class SetMiddleNameCommand(val middleName: String?) : ViewCommand<ProfileView>("setMiddleName", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.setMiddleName(middleName)
        }
    }

    /**
     * setPhone("1") then setPhone("2") leaves "2" alone to replay.
     */
    inner class SetPhoneCommand(val phone: String) : ViewCommand<ProfileView>("setPhone", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.setPhone(phone)
        }
    }

    /**
     * SkipStrategy never stores the command. A call made while no view is attached is dropped, and
     * a recreated view does not show the dialog again.
     */
    inner class ShowDeleteProfileDialogCommand : ViewCommand<ProfileView>("showDeleteProfileDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.showDeleteProfileDialog()
        }
    }

    /**
     * One-execution like ShowMessageCommand. If no view is attached, the alert waits and is shown
     * once to the next view that attaches.
     */
    inner class ShowCityChangeAlertCommand : ViewCommand<ProfileView>("showCityChangeAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.showCityChangeAlert()
        }
    }

}
