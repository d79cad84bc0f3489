/*
 * Turns a list of appointment times into one time-row model each, rebuilding whenever setTimes
 * replaces the list.
 */
package co.jalrovex.profiklinik.presentation.adapter

import co.jalrovex.profiklinik.domain.AppointmentTime
import com.airbnb.epoxy.EpoxyController

class TimesListController(
    private val callback: TimesListControllerCallback
) : EpoxyController() {

    private val times = mutableListOf<AppointmentTime>()

    fun setTimes(times: List<AppointmentTime>) {
        // Copies into its own list, so later edits to the caller's list stay unseen until the next
        // setTimes.
        this.times.clear()
        this.times.addAll(times)
        requestModelBuild()
    }

    override fun buildModels() {
        // The index serves as both id and position: three times give ids 0, 1 and 2, and a click
        // on the middle row reports 1.
        times.forEachIndexed { i, time ->
            TimeEpoxyModel_()
                .id(i)
                .position(i)
                .time(time)
                .callback(callback)
                .addTo(this)
        }
    }

    interface TimesListControllerCallback {
        fun onTimeClick(position: Int)
    }
}
