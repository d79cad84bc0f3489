/*
 * Declares what a doctor-details presenter can tell its screen: doctor data, the online price,
 * date and time lists, and how sign-up went. Moxy view-state strategies decide which calls are
 * kept and replayed when a view attaches again. Methods with no annotation of their own take the
 * one-shot strategy declared on the interface.
 */
package co.jalrovex.profiklinik.presentation.doctor

import co.jalrovex.core.presentation.AddToEndSingleByTagStateStrategy
import co.jalrovex.profiklinik.domain.AppointmentDate
import co.jalrovex.profiklinik.domain.AppointmentTime
import co.jalrovex.profiklinik.domain.Doctor

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

/**
 * This is the default for methods with no annotation: each call is delivered once and then
 * dropped, so sign-up results, dialogs and navigation do not repeat after the view is recreated.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface DoctorInfoView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDoctorInfo(doctor: Doctor)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setOnlineConsultationPrice(price: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSelectedDatePosition(selectedDatePosition: Int?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSignUpProgress(show: Boolean)

    fun showSignUpSuccess(title: String, isDoctor: Boolean, doctorName: String, doctorPosition: String, date: String)

    fun showSignUpFailed(isDoctor: Boolean)

    fun openSignUpScreen(date: String, clinic: String)

    fun openOnlineSignUpScreen(title: String, caption: String)

    fun showLaterSignUpDialog(phones: List<String>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTimes(times: List<AppointmentTime>)

    /**
     * The four date-list methods share the tag "dates", so their commands are grouped under one
     * key instead of one key per method name.
     */
    @StateStrategyType(AddToEndSingleByTagStateStrategy::class, tag = "dates")
    fun showDates(dates: List<AppointmentDate>)

    @StateStrategyType(AddToEndSingleByTagStateStrategy::class, tag = "dates")
    fun showDatesLoading()

    @StateStrategyType(AddToEndSingleByTagStateStrategy::class, tag = "dates")
    fun showDatesLoadingError(message: String)

    @StateStrategyType(AddToEndSingleByTagStateStrategy::class, tag = "dates")
    fun showDatesEmpty()
}
