/*
 * Declares the calls a relative's appointments screen accepts: page, refresh and empty progress,
 * the list, an empty view, an empty error and one-off error messages.
 */
package co.jalrovex.profiklinik.presentation.relativeappointments

import co.jalrovex.profiklinik.domain.Appointment

import com.arellomobile.mvp.MvpView

interface RelativeAppointmentsView : MvpView {

    fun showPageProgress(show: Boolean)

    fun showRefreshProgress(show: Boolean)

    fun showAppointments(show: Boolean, appointments: List<Appointment>)

    fun showErrorMessage(message: String)

    fun showEmptyView(show: Boolean)

    fun showEmptyError(show: Boolean)

    fun showEmptyProgress(show: Boolean)
}
