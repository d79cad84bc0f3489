/*
 * Renders one appointment time slot as a list row. The model carries the slot, its list index and
 * a click callback. bind turns the slot's availability into the row's enabled state, texts and
 * icon, then reports clicks back by index.
 */
package co.jalrovex.profiklinik.presentation.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.domain.AppointmentTime
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass(layout = R.layout.item_time)
abstract class TimeEpoxyModel : EpoxyModel<ConstraintLayout>() {
    @EpoxyAttribute
    @JvmField
    var position: Int = 0

    @EpoxyAttribute
    lateinit var time: AppointmentTime

    /**
     * Left out of the model's hash, so a new callback instance alone does not count as a change to
     * the row.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var callback: TimesListController.TimesListControllerCallback

    override fun bind(view: ConstraintLayout) {
        val isAvailable = time.isAvailable
        view.isEnabled = isAvailable
        // Children follow the row's enabled state so their state-dependent drawables and colors
        // match availability; a disabled row also delivers no clicks.
        for (child in 0 until view.childCount) {
            view.getChildAt(child).isEnabled = isAvailable
        }
        // Formats the start as 24-hour hours and minutes, e.g. 14:05.
        view.findViewById<TextView>(R.id.tvTime).text = time.startsAt.toString("HH:mm")
        view.findViewById<TextView>(R.id.tvAvailability).text = view.context.getString(
            if (time.isAvailable) R.string.signup_available else R.string.signup_not_available
        )
        view.findViewById<ImageView>(R.id.ivArrow).setImageResource(
            if (isAvailable)
                R.drawable.ic_keyboard_arrow_right_green_24dp
            else
                R.drawable.ic_lock_grey_24dp
        )
        view.setOnClickListener { callback.onTimeClick(position) }
    }
}
