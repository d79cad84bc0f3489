/*
 * Declares the Epoxy model that inflates the empty-history layout, used through its generated
 * subclass.
 */
package co.jalrovex.profiklinik.presentation.personal.history.adapter

import android.widget.LinearLayout

import co.jalrovex.profiklinik.R

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass(layout = R.layout.item_history_empty)
abstract class HistoryEmptyEpoxyModel : EpoxyModel<LinearLayout>() {
}
