/*
 * Lets an adapter tell header-drawing code which position heads each item, which layout to use,
 * how to bind it and whether to draw it.
 */
package co.jalrovex.profiklinik.widget

import android.view.View

interface StickyHeaderInterface {
    fun getHeaderPositionForItem(itemPosition: Int): Int

    fun getHeaderLayout(headerPosition: Int): Int

    fun bindHeaderData(header: View, headerPosition: Int)

    fun shouldDrawHeader(headerPosition: Int): Boolean
}
