/*
 * Renders the trailing later sign-up cell, which forwards clicks to the given listener and always
 * looks enabled and raised.
 */
package co.jalrovex.profiklinik.presentation.adapter

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.presentation.global.dpToPx

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass(layout = R.layout.item_later_signup)
abstract class LaterSignUpEpoxyModel : EpoxyModel<ConstraintLayout>() {

  @EpoxyAttribute lateinit var clickListener: View.OnClickListener

  override fun bind(view: ConstraintLayout) {
    view.setOnClickListener(clickListener)
    // Every child is enabled on each bind, so this cell never appears dimmed like a date without
    // free slots.
    for (i in 0 until view.childCount) {
      val child = view.getChildAt(i)
      child.isEnabled = true
    }
    view.elevation = dpToPx(view.context, 2f)
  }
}
