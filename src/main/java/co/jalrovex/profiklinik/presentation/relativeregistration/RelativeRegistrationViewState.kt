/*
 * Implements RelativeRegistrationView as a Moxy view state that sits between the presenter and its
 * attached views. Each interface call is wrapped in a command that carries the method name as its
 * tag and the strategy from the interface. beforeApply lets that strategy update the saved queue
 * in mViewCommands, the call is then forwarded to every attached view in mViews, and afterApply
 * lets the strategy tidy up. MvpViewState replays that queue to views as they attach, so each
 * command's strategy decides what a rotated or re-created screen sees.
 */
package co.jalrovex.profiklinik.presentation.relativeregistration

import co.jalrovex.core.presentation.AddToEndSingleByTagStateStrategy
import co.jalrovex.profiklinik.domain.Clinic

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

import java.util.Calendar

/**
 * The strategy class passed to each command must match the annotation on the interface method, or
 * a call forwarded live and the same call replayed later would follow different rules.
 */
class `RelativeRegistrationView$$State` : MvpViewState<RelativeRegistrationView>(), RelativeRegistrationView {
    inner class ShowLoadingCommand : ViewCommand<RelativeRegistrationView>(
            "showLoading",
            AddToEndSingleByTagStateStrategy::class.java
    ) {
        /**
         * Replay path: MvpViewState calls apply when it restores the saved queue to a newly
         * attached view, so views that attach later receive the call here and not through the loop
         * in showLoading.
         */
        override fun apply(mvpView: RelativeRegistrationView) {
            mvpView.showLoading()
        }
    }

    /**
     * beforeApply runs first so that the command is recorded even when no view is attached.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)

        // With no attached views the method returns before afterApply, so the command stays in the
        // queue as its strategy left it and reaches the next view that attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showLoading()
        }

        // afterApply runs only after every attached view has been called; for one-shot commands
        // this is the step where Moxy removes them so they are not replayed.
        mViewCommands.afterApply(command)
    }

    inner class ShowErrorCommand : ViewCommand<RelativeRegistrationView>(
            "showError",
            AddToEndSingleByTagStateStrategy::class.java
    ) {
        override fun apply(mvpView: RelativeRegistrationView) {
            mvpView.showError()
        }
    }

    /**
     * Shares its strategy with showLoading and showForm but has its own tag; how the tags are
     * compared is decided in AddToEndSingleByTagStateStrategy.
     */
    override fun showError() {
        val command = ShowErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowFormCommand : ViewCommand<RelativeRegistrationView>(
            "showForm",
            AddToEndSingleByTagStateStrategy::class.java
    ) {
        override fun apply(mvpView: RelativeRegistrationView) {
            mvpView.showForm()
        }
    }

    override fun showForm() {
        val command = ShowFormCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showForm()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowClinicErrorCommand : ViewCommand<RelativeRegistrationView>(
            "showClinicError",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RelativeRegistrationView) {
            mvpView.showClinicError()
        }
    }

    /**
     * OneExecutionStateStrategy: beforeApply appends the command and afterApply removes it once it
     * has been delivered. Example: two calls with no view attached leave two queued commands; both
     * run when a view attaches, and then both are dropped.
     */
    override fun showClinicError() {
        val command = ShowClinicErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showClinicError()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowFirstNameErrorCommand : ViewCommand<RelativeRegistrationView>(
            "showFirstNameError",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RelativeRegistrationView) {
            mvpView.showFirstNameError()
        }
    }

    /**
     * Same one-shot flow as showClinicError; the view is only told which field failed, and no
     * message text is carried.
     */
    override fun showFirstNameError() {
        val command = ShowFirstNameErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showFirstNameError()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowMiddleNameErrorCommand : ViewCommand<RelativeRegistrationView>(
            "showMiddleNameError",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RelativeRegistrationView) {
            mvpView.showMiddleNameError()
        }
    }

    override fun showMiddleNameError() {
        val command = ShowMiddleNameErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showMiddleNameError()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowLastNameErrorCommand : ViewCommand<RelativeRegistrationView>(
            "showLastNameError",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RelativeRegistrationView) {
            mvpView.showLastNameError()
        }
    }

    override fun showLastNameError() {
        val command = ShowLastNameErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showLastNameError()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowBirthdayErrorCommand : ViewCommand<RelativeRegistrationView>(
            "showBirthdayError",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RelativeRegistrationView) {
            mvpView.showBirthdayError()
        }
    }

    /**
     * Like the other field errors, calling this again after delivery shows the error again,
     * because nothing from the earlier call is kept.
     */
    override fun showBirthdayError() {
        val command = ShowBirthdayErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showBirthdayError()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowGenderErrorCommand : ViewCommand<RelativeRegistrationView>(
            "showGenderError",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RelativeRegistrationView) {
            mvpView.showGenderError()
        }
    }

    override fun showGenderError() {
        val command = ShowGenderErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showGenderError()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowPhoneErrorCommand : ViewCommand<RelativeRegistrationView>(
            "showPhoneError",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RelativeRegistrationView) {
            mvpView.showPhoneError()
        }
    }

    override fun showPhoneError() {
        val command = ShowPhoneErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPhoneError()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the clinic list it was given, so a picker requested while no view is attached opens
     * with the same argument when it is replayed.
     */
    inner class ShowClinicPickerCommand(val clinics: List<Clinic>) : ViewCommand<RelativeRegistrationView>(
            "showClinicPicker",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RelativeRegistrationView) {
            mvpView.showClinicPicker(clinics)
        }
    }

    override fun showClinicPicker(clinics: List<Clinic>) {
        val command = ShowClinicPickerCommand(clinics)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showClinicPicker(clinics)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowBirthdayPickerCommand(val selectedDate: Calendar?) : ViewCommand<RelativeRegistrationView>(
            "showBirthdayPicker",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RelativeRegistrationView) {
            mvpView.showBirthdayPicker(selectedDate)
        }
    }

    /**
     * selectedDate may be null; it is stored and forwarded unchanged, so the view decides which
     * date the picker starts on.
     */
    override fun showBirthdayPicker(selectedDate: Calendar?) {
        val command = ShowBirthdayPickerCommand(selectedDate)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showBirthdayPicker(selectedDate)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowGenderPickerCommand : ViewCommand<RelativeRegistrationView>(
            "showGenderPicker",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RelativeRegistrationView) {
            mvpView.showGenderPicker()
        }
    }

    /**
     * Takes no argument, so the gender choices come from the view itself and not from this
     * command.
     */
    override fun showGenderPicker() {
        val command = ShowGenderPickerCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showGenderPicker()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy: beforeApply removes any earlier SetClinicCommand and appends this
     * one, and afterApply leaves it in place. Example: setClinic("A") then setClinic("B") with no
     * view attached leaves only B queued, so the next view receives B once.
     */
    inner class SetClinicCommand(val clinic: String?) : ViewCommand<RelativeRegistrationView>(
            "setClinic",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RelativeRegistrationView) {
            mvpView.setClinic(clinic)
        }
    }

    /**
     * Views attached now get the value directly; a view that attaches later gets it from the saved
     * command when the queue is replayed.
     */
    override fun setClinic(clinic: String?) {
        val command = SetClinicCommand(clinic)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setClinic(clinic)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetBirthdayCommand(val birthday: String?) : ViewCommand<RelativeRegistrationView>(
            "setBirthday",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RelativeRegistrationView) {
            mvpView.setBirthday(birthday)
        }
    }

    /**
     * A null birthday is saved and replayed like any other value, so it replaces an earlier date
     * in the queue.
     */
    override fun setBirthday(birthday: String?) {
        val command = SetBirthdayCommand(birthday)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setBirthday(birthday)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetGenderCommand(val gender: String?) : ViewCommand<RelativeRegistrationView>(
            "setGender",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RelativeRegistrationView) {
            mvpView.setGender(gender)
        }
    }

    override fun setGender(gender: String?) {
        val command = SetGenderCommand(gender)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setGender(gender)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot like the field errors, so a message is not shown again after the view is
     * re-created; a message sent while no view is attached waits for the next one.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<RelativeRegistrationView>(
            "showMessage",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RelativeRegistrationView) {
            mvpView.showMessage(message)
        }
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps only the last progress state: calling with true and then false
     * leaves just false queued, so a view that attaches afterwards does not show progress for a
     * request that has already finished.
     */
    inner class ShowRegistrationProgressCommand(val show: Boolean) : ViewCommand<RelativeRegistrationView>(
            "showRegistrationProgress",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RelativeRegistrationView) {
            mvpView.showRegistrationProgress(show)
        }
    }

    /**
     * Unlike the one-shot commands, afterApply leaves this command queued, so the current progress
     * flag is restored whenever a view attaches.
     */
    override fun showRegistrationProgress(show: Boolean) {
        val command = ShowRegistrationProgressCommand(show)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showRegistrationProgress(show)
        }

        mViewCommands.afterApply(command)
    }
}
