/*
 * Binds one doctor into the view_doctors_item row layout. Epoxy generates the DoctorEpoxyModel_
 * subclass whose setters DoctorsListController uses. A tap reports the row's index back through
 * the controller's callback.
 */
package co.jalrovex.profiklinik.presentation.doctors.adapter

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.domain.Doctor
import co.jalrovex.profiklinik.widget.CustomImageView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass(layout = R.layout.view_doctors_item)
abstract class DoctorEpoxyModel : EpoxyModel<ConstraintLayout>() {
    /**
     * The row index the controller assigns. It is the only value passed back on click.
     */
    @EpoxyAttribute
    @JvmField
    var position: Int = 0

    @EpoxyAttribute
    lateinit var doctor: Doctor

    @EpoxyAttribute
    lateinit var callback: DoctorsListController.DoctorsListControllerCallbacks

    override fun bind(view: ConstraintLayout) {
        view.findViewById<TextView>(R.id.tvName).text = doctor.name
        view.findViewById<TextView>(R.id.tvPosition).apply {
            // A blank position hides its line with GONE, so the row takes no space for it.
            visibility = if (doctor.position.isBlank()) View.GONE else View.VISIBLE
            text = doctor.position
        }
        view.findViewById<CustomImageView>(R.id.ivPhoto).apply {
            // Clips the photo to the view's outline, such as a rounded background shape.
            clipToOutline=true
        }
        // The listener is set again on each bind, so a recycled view reports the index of the
        // model now bound to it.
        view.setOnClickListener {
            callback.onDoctorClick(position)
        }
        view.findViewById<CustomImageView>(R.id.ivPhoto).setImages(doctor.images)
    }
}
