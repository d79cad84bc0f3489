/*
 * Lookups of a relative account row's views on its root View, done again on each read: the
 * container, a selection stroke view, a check icon and the account name.
 */
package kotlinx.android.synthetic.main.relative_account_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import co.jalrovex.profiklinik.R

val View.containerRelativeAccount: View get() = findViewById(R.id.containerRelativeAccount)
val View.viewSelectionStroke: View get() = findViewById(R.id.viewSelectionStroke)
val View.ivCheckRelativeAccounts: ImageView get() = findViewById(R.id.ivCheckRelativeAccounts)
val View.tvRelativeAccount: TextView get() = findViewById(R.id.tvRelativeAccount)
