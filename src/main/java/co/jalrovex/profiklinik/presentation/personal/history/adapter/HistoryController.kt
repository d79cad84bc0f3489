/*
 * Builds the history list from one model per appointment, followed by an optional empty
 * placeholder and an optional page-loading row. Data arrives through setAppointments and the two
 * flags, each of which schedules a rebuild. Click and paging events leave through the callbacks
 * interface.
 */
package co.jalrovex.profiklinik.presentation.personal.history.adapter

import co.jalrovex.profiklinik.domain.Appointment
import co.jalrovex.profiklinik.presentation.global.adapter.PageProgressEpoxyModel_

import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.EpoxyController

class HistoryController(
    private val callback: HistoryControllerCallbacks
) : EpoxyController() {
    /**
     * Private copy owned by the controller, so changes to a caller's list have no effect until
     * setAppointments runs again.
     */
    private val appointments = ArrayList<Appointment>()

    @AutoModel
    lateinit var empty: HistoryEmptyEpoxyModel_

    @AutoModel
    lateinit var pageProgress: PageProgressEpoxyModel_

    var showEmpty = false
        set(value) {
            field = value
            requestModelBuild()
        }

    var pageLoading = false
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        appointments.forEach { appointment ->
            historyEpoxyModel {
                id(appointment.id)
                appointment(appointment)
                startAppointmentClickListener(callback::onStartOnlineAppointmentClicked)
                onBind { model, view, position ->
                    // Request the next page when binding an item close to the end of the list
                    if (position == appointments.size - 3) {
                        callback.onLoadNewPage()
                    }
                }
            }
        }

        // Both extra models come after the appointments, so the progress row sits at the list's
        // end.
        empty.addIf(showEmpty, this)
        pageProgress.addIf(pageLoading, this)
    }


    fun setAppointments(appointments: List<Appointment>) {
        this.appointments.clear()
        this.appointments.addAll(appointments)

        requestModelBuild()
    }


    interface HistoryControllerCallbacks {
        fun onLoadNewPage()
        fun onStartOnlineAppointmentClicked(id: Int)
    }
}
