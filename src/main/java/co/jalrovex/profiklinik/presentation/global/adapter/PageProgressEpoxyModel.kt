/*
 * Epoxy model with no attributes that shows the list_item_pagination layout as it is.
 */
package co.jalrovex.profiklinik.presentation.global.adapter

import android.widget.LinearLayout

import co.jalrovex.profiklinik.R

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass(layout = R.layout.list_item_pagination)
abstract class PageProgressEpoxyModel : EpoxyModel<LinearLayout>()
