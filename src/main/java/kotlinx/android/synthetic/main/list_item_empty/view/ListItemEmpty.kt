package kotlinx.android.synthetic.main.list_item_empty.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import co.jalrovex.profiklinik.R

/**
 * Lookups of the empty-state item's text and icon on its root View, done again on each read.
 */
val View.tvText: TextView get() = findViewById(R.id.tvText)
val View.ivIcon: ImageView get() = findViewById(R.id.ivIcon)
