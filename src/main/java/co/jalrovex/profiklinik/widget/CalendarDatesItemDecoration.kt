/*
 * Draws sticky section headers over a RecyclerView whose sections run horizontally. On each frame,
 * onDrawOver walks the visible children and asks the StickyHeaderInterface which header each item
 * belongs to. It then inflates, binds, measures and lays out that header and draws it in one of
 * three places: pinned at the start edge, at the left of the item that starts its section, or
 * pushed left by the next section. drawHeader does the translate-and-draw for the non-pushed
 * cases.
 */
package co.jalrovex.profiklinik.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class CalendarDatesItemDecoration(
    private val stickyInterface: StickyHeaderInterface
) : RecyclerView.ItemDecoration() {

    private var stickyHeaderWidth = 0

    override fun onDrawOver(
        c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Headers already drawn this frame. A position is added only after drawing, so a child
        // that skips drawing leaves its header available to later children.
        val drawnHeaderPositions = mutableSetOf<Int>()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val headerPosition = stickyInterface.getHeaderPositionForItem(position)


            if (!drawnHeaderPositions.contains(headerPosition)) {
                val headerLayoutId = stickyInterface.getHeaderLayout(headerPosition)
                // A fresh header view is inflated each time one is drawn. Passing parent with
                // attachToRoot false gives it layout params, which the measure step below reads.
                val headerLayoutView = LayoutInflater.from(parent.context)
                    .inflate(headerLayoutId, parent, false)

                stickyInterface.bindHeaderData(headerLayoutView, headerPosition)
                val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.UNSPECIFIED)
                val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

                val childWidthSpec = ViewGroup.getChildMeasureSpec(
                    widthSpec,
    parent.paddingLeft + parent.paddingRight,
    headerLayoutView.layoutParams.width
                )

                val childHeightSpec = ViewGroup.getChildMeasureSpec(
                    heightSpec,
    parent.paddingTop + parent.paddingBottom,
    headerLayoutView.layoutParams.height
                )

                headerLayoutView.measure(childWidthSpec, childHeightSpec)
                stickyHeaderWidth = headerLayoutView.measuredWidth
                headerLayoutView.layout(0, 0, headerLayoutView.measuredWidth, headerLayoutView.measuredHeight)

                val left = parent.paddingStart +
        ((parent.getChildAt(i).layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0)
                val margins = ((parent.getChildAt(i).layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) +
        ((parent.getChildAt(i).layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)
                // Example: paddingStart 16 and child margins of 8 and 8 give left 24 and margins
                // 16. A header 100 wide, laid out at 0, gives headerEdge 100 + 24 + 16 = 140.
                val headerEdge = headerLayoutView.right + left + margins

                // Check if there's another header that pushes the current one
                var nextHeaderView: View? = null
                // Finds the first visible child from another section whose item should show a
                // header and whose left edge lies at or before headerEdge, meaning it collides
                // with this header.
                for (j in 0 until parent.childCount) {
                    val sibling = parent.getChildAt(j)
                    val siblingPosition = parent.getChildAdapterPosition(sibling)
                    if (siblingPosition != RecyclerView.NO_POSITION &&
                        stickyInterface.shouldDrawHeader(siblingPosition) &&
                        headerPosition != stickyInterface.getHeaderPositionForItem(siblingPosition) &&
                        sibling.left <= headerEdge
                    ) {
                        nextHeaderView = sibling
                        break
                    }
                }

                // Only the first child's header is pushed, shifted so its right edge ends before
                // the pusher. For example, x 120, leftMargin 8 and width 100 give a translation of
                // 120 - 16 - 100 = 4.
                if (nextHeaderView != null && i == 0) {
                    c.save()
                    val headerTranslationX = nextHeaderView.x - ((nextHeaderView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) * 2 - headerLayoutView.width
                    c.translate(headerTranslationX, 0f)

                    val transparentPaint = Paint().apply { color = Color.TRANSPARENT; style = Paint.Style.FILL }
                    c.drawRect(
                        headerLayoutView.left.toFloat(),
        headerLayoutView.top.toFloat(),
        headerLayoutView.right.toFloat(),
        headerLayoutView.bottom.toFloat(),
        transparentPaint
                    )

                    headerLayoutView.draw(c)
                    c.restore()
                    drawnHeaderPositions.add(headerPosition)
                } else if (i != 0 && parent.getChildAt(i).left >= left) {
                    if (stickyInterface.shouldDrawHeader(position)) {
                        drawHeader(c, headerLayoutView, parent.getChildAt(i), left.toFloat())
                        drawnHeaderPositions.add(headerPosition)
                    }
                } else {
                    // Otherwise the header is pinned at left. This covers a first child with
                    // nothing pushing it and later children scrolled past the start edge.
                    drawHeader(c, headerLayoutView, null, left.toFloat())
                    drawnHeaderPositions.add(headerPosition)
                }
            }
        }
    }

    /**
     * Shifts the canvas along x only, so the header, laid out at 0,0, is drawn at the canvas top
     * from nextView's left, or from left when nextView is null. save and restore keep the shift
     * out of later drawing.
     */
    fun drawHeader(canvas: Canvas, headerView: View, nextView: View?, left: Float) {
        canvas.save()
        val nextItemOffset = nextView?.let { it.left.toFloat() } ?: left
        canvas.translate(nextItemOffset, 0f)

        val transparentPaint = Paint().apply { color = Color.TRANSPARENT; style = Paint.Style.FILL }
        canvas.drawRect(
            headerView.left.toFloat(),
            headerView.top.toFloat(),
            headerView.right.toFloat(),
            headerView.bottom.toFloat(),
            transparentPaint
        )

        headerView.draw(canvas)
        canvas.restore()
    }
}
