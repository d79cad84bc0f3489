/*
 * Defines the screen for registering a relative: its loading, error and form states, per-field
 * validation errors, clinic, birthday and gender pickers, the chosen values, messages and
 * registration progress. Each method's StateStrategyType tells Moxy whether a call is saved and
 * replayed to a view that attaches later, or delivered only once.
 */
package co.jalrovex.profiklinik.presentation.relativeregistration

import co.jalrovex.core.presentation.AddToEndSingleByTagStateStrategy
import co.jalrovex.profiklinik.domain.Clinic

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import java.util.Calendar

interface RelativeRegistrationView : MvpView {
    /**
     * Screen states use the tag-based strategy from the core presentation package, so their replay
     * rules are defined in that class.
     */
    @StateStrategyType(AddToEndSingleByTagStateStrategy::class)
    fun showLoading()

    @StateStrategyType(AddToEndSingleByTagStateStrategy::class)
    fun showError()

    @StateStrategyType(AddToEndSingleByTagStateStrategy::class)
    fun showForm()

    /**
     * Field errors, pickers and messages are one-shot: each call reaches the view once, and a call
     * made while no view is attached waits for the next one.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showClinicError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFirstNameError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMiddleNameError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLastNameError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showBirthdayError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showGenderError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPhoneError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showClinicPicker(clinics: List<Clinic>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showBirthdayPicker(calendar: Calendar?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showGenderPicker()

    /**
     * Only the latest value of each setter is kept, so a re-created view shows the current choice;
     * null is accepted and forwarded as is.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setClinic(clinic: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setBirthday(birthday: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setGender(gender: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(message: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showRegistrationProgress(show: Boolean)
}
