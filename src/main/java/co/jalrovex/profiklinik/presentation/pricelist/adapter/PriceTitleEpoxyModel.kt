/*
 * A header row with no attributes, added only while the price list is non-empty.
 */
package co.jalrovex.profiklinik.presentation.pricelist.adapter

import android.widget.LinearLayout

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class PriceTitleEpoxyModel : EpoxyModel<LinearLayout>()
