package com.cl.core.divider

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CommonItemDecoration(private val lookup: DividerSizeLookup) : RecyclerView.ItemDecoration() {
    private var drawLastBottom: Boolean = false
    private val mPaint = Paint()

    fun setDrawLastBottom(drawLastBottom: Boolean): CommonItemDecoration {
        this.drawLastBottom = drawLastBottom
        return this
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // state.itemCount is the adapter total, not the attached children, so the last-row checks
        // work while scrolled.
        val itemCount = state.itemCount
        val position = parent.getChildAdapterPosition(view)
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            val spanCount = layoutManager.spanCount
            // Uses the span lookup rather than position % spanCount so items spanning several
            // columns still find column 0.
            val spanIndex = layoutManager.spanSizeLookup.getSpanIndex(position, spanCount)

            //左边和底部留出分割线
            outRect.left = lookup.getHorizontalDivider(position).size
            outRect.bottom = lookup.getVerticalDivider(position).size

            //第一列 左边不需要分割线
            if (spanIndex == 0) {
                outRect.left = 0
            }

            //最后一行如果不绘制 则底部不需要留出分割线
            if (!drawLastBottom && rowOf(layoutManager, position) == rowOf(layoutManager, itemCount - 1)) {
                outRect.bottom = 0
            }
        } else if (layoutManager is LinearLayoutManager) {
            val orientation = layoutManager.orientation
            if (RecyclerView.HORIZONTAL == orientation) {
                //左边留出分割线
                outRect.left = lookup.getHorizontalDivider(position).size

                // 最后一个
                if (position == itemCount - 1 && !drawLastBottom) {
                    outRect.left = 0
                }
            } else {
                //底部留出
                outRect.bottom = lookup.getVerticalDivider(position).size
                // 最后一个
                if (position == itemCount - 1 && !drawLastBottom) {
                    outRect.bottom = 0
                }
            }
        } else {
            // Any other layout manager, including a missing one, fails here, so the decoration
            // must only be attached to linear or grid lists.
            throw IllegalArgumentException("It is not currently supported StaggeredGridLayoutManager")
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        val layoutManager = parent.layoutManager
        // Without drawLastBottom the adapter's last row, which getItemOffsets leaves no room, draws
        // nothing. It is found by adapter position, as the attached children of a scrolled list
        // may end above it.
        val lastRow = rowOf(layoutManager, state.itemCount - 1)
        // The inclusive range runs one past the last child; getChildAt returns null there and the
        // loop moves on.
        for (i in 0..childCount) {
            // the range is inclusive, so the last index may have no child
            val child = parent.getChildAt(i) ?: continue
            val position = parent.getChildAdapterPosition(child)
            if (!drawLastBottom && rowOf(layoutManager, position) == lastRow) continue
            // Both lookups return non-null Divider, so both null checks always pass and every
            // child drawn here draws both dividers.
            val hDivider: Divider? = lookup.getHorizontalDivider(position)
            val vDivider: Divider? = lookup.getVerticalDivider(position)

            if (hDivider != null) {
                drawLeftDivider(c, child, hDivider)
            }
            if (vDivider != null) {
                drawBottomDivider(c, child, vDivider)
            }
        }
    }

    /** The row of an adapter position: its span group in a grid, else the position itself. */
    private fun rowOf(layoutManager: RecyclerView.LayoutManager?, position: Int): Int =
        if (layoutManager is GridLayoutManager) layoutManager.spanSizeLookup.getSpanGroupIndex(position, layoutManager.spanCount) else position

    private fun drawBottomDivider(canvas: Canvas, child: View, divider: Divider) {
        mPaint.color = divider.color
        canvas.drawRect(
            ((child.left + divider.marginStart).toFloat()),
            child.bottom.toFloat(),
            ((child.right - divider.marginEnd).toFloat()),
            (child.bottom + divider.size).toFloat(),
            mPaint
        )
    }

    /**
     * Draws a vertical bar on the child's right edge even though getItemOffsets reserves space on
     * the left.
     */
    private fun drawLeftDivider(canvas: Canvas, child: View, divider: Divider) {
        mPaint.color = divider.color
        canvas.drawRect(
            child.right.toFloat(),
            ((child.top + divider.marginStart).toFloat()),
            ((child.right + divider.size).toFloat()),
            ((child.bottom - divider.marginEnd).toFloat()),
            mPaint
        )
    }
}
