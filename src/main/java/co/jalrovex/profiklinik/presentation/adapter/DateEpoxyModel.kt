/*
 * Renders one appointment date as a selectable cell. bind fills the weekday and day of month, dims
 * and flattens the cell when no time slot is free, and stores each touch-down point in the shared
 * companion x and y. The two-argument bind then starts a circular reveal from that point when the
 * cell becomes selected.
 */
package co.jalrovex.profiklinik.presentation.adapter

import android.view.MotionEvent
import android.view.ViewAnimationUtils
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.domain.AppointmentDate
import co.jalrovex.profiklinik.presentation.global.dpToPx

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass

import java.util.Locale

@EpoxyModelClass(layout = R.layout.item_date)
abstract class DateEpoxyModel : EpoxyModel<LinearLayout>() {

  @EpoxyAttribute lateinit var date: AppointmentDate
  @EpoxyAttribute @JvmField var position: Int = 0
  @EpoxyAttribute @JvmField var selected: Boolean = false
  @EpoxyAttribute lateinit var callback: DatesListController.DateListControllerCallback

  override fun bind(view: LinearLayout) {
    view.isSelected = selected
    // The weekday is always formatted in Russian, then capitalized with the device locale.
    view.findViewById<TextView>(R.id.tvDayOfWeek).text =
        date.date.toString("E", Locale("ru", "RU")).capitalize(Locale.getDefault())
    view.findViewById<TextView>(R.id.tvDayOfMonth).text = date.date.toString("dd")
    view.setOnClickListener { callback.onDateClick(position) }
    // Any available time enables the whole cell; with none, every child is disabled and elevation
    // drops to 0.
    val hasPlaces = date.times.any { it.isAvailable }
    for (i in 0 until view.childCount) {
      val child = view.getChildAt(i)
      child.isEnabled = hasPlaces
    }
    view.elevation = if (hasPlaces) dpToPx(view.context, 2f) else 0f
    view.setOnTouchListener { _, event ->
      if (event.action == MotionEvent.ACTION_DOWN) {
        x = event.x
        y = event.y
      }
      // Returning false leaves the event unconsumed, so the click listener still fires.
      false
    }
  }

  override fun bind(view: LinearLayout, previouslyBoundModel: EpoxyModel<*>) {
    bind(view)
    val previous = previouslyBoundModel as DateEpoxyModel_
    // Animates only on the change from unselected to selected, not on deselection or on rebinds
    // that keep the state.
    if (previous.selected != selected && selected) {
      val anim = ViewAnimationUtils.createCircularReveal(
          view, x.toInt(), y.toInt(), 0f, view.measuredHeight * 2f)
      anim.duration = 300
      anim.interpolator = AccelerateInterpolator()
      anim.start()
    }
  }

  companion object {
    // Last touch-down point, used as the center of the selection reveal animation
    var x: Float = 0f
    var y: Float = 0f
  }
}
