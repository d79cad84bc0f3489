/*
 * Turns a list of doctors into Epoxy rows, followed by an optional page-progress row and an
 * optional empty-state row. Changing the doctors, pageLoading or showEmpty each requests a model
 * rebuild. Binding the last doctor row asks the callback for the next page. pageProgress and
 * emptyState must be assigned before the first build.
 */
package co.jalrovex.profiklinik.presentation.doctors.adapter

import co.jalrovex.profiklinik.domain.Doctor
import co.jalrovex.profiklinik.presentation.global.adapter.EmptyStateEpoxyModel_
import co.jalrovex.profiklinik.presentation.global.adapter.PageProgressEpoxyModel_

import com.airbnb.epoxy.EpoxyController

class DoctorsListController(
    private val callback: DoctorsListControllerCallbacks,
    private val emptyText: String,
    private val emptyIcon: Int
) : EpoxyController() {
    private val doctors = mutableListOf<Doctor>()

    /**
     * Must be set before the first build, because buildModels reads it on every build.
     */
    lateinit var pageProgress: PageProgressEpoxyModel_

    lateinit var emptyState: EmptyStateEpoxyModel_

    /**
     * Setting this requests a rebuild, so the progress row appears or disappears at once.
     */
    var pageLoading: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    var showEmpty: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        doctors.forEachIndexed { index, doctor ->
            DoctorEpoxyModel_()
                .id(index)
                .callback(callback)
                .position(index)
                .doctor(doctor)
                .onBind { model, view, position ->
                    if (position == doctors.size - 1) {
                        // With 20 doctors, binding index 19 asks for the next page. This runs on
                        // every bind of that row, so it can fire more than once for the same page.
                        callback.onLoadNewPage()
                    }
                }
                .addTo(this)
        }
        // Added after the doctor rows only while pageLoading is true.
        pageProgress.addIf(pageLoading, this)

        // Added whenever showEmpty is true, whatever the number of doctors.
        emptyState
            .emptyImage(emptyIcon)
            .emptyText(emptyText)
            .addIf(showEmpty, this)
    }

    /**
     * Replaces the whole list rather than appending, so a paging caller must pass every doctor
     * loaded so far.
     */
    fun setDoctors(doctors: List<Doctor>) {
        this.doctors.clear()
        this.doctors.addAll(doctors)
        requestModelBuild()
    }

    interface DoctorsListControllerCallbacks {
        fun onDoctorClick(position: Int)
        fun onLoadNewPage()
    }
}
