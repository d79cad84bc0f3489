package kotlinx.android.synthetic.main.list_item_add.view

import android.view.View
import android.widget.Button
import co.jalrovex.profiklinik.R

/**
 * Lookup of the add button on the item's root View, done again on each read.
 */
val View.btnAdd: Button get() = findViewById(R.id.btnAdd)
