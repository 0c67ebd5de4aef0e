/*
 * Builds dividers for a vertical list. Each position gets a divider with the set color, size and
 * margins for the gap below it, and an empty one beside it. A special divider stored for a
 * position replaces both.
 */
package com.cl.core.divider

import android.util.SparseArray
import androidx.recyclerview.widget.LinearLayoutManager

class HorizontalDividerLookup(
    color: Int,
    size: Int,
    marginLeft: Int = 0,
    marginRight: Int = 0
) : DividerSizeLookup {
    private val mColor: Int = color
    private val mSize: Int = size
    private val mMarginLeft: Int = marginLeft
    private val mMarginRight: Int = marginRight
    private val mSpecialDivider: SparseArray<Divider>
    private val orientation = LinearLayoutManager.VERTICAL

    init {
        mSpecialDivider = SparseArray()
    }


    /**
     * orientation is fixed to VERTICAL, so only the vertical divider has a size; the horizontal one
     * is empty.
     */
    override fun getVerticalDivider(position: Int): Divider {
        return getDivider(orientation == LinearLayoutManager.VERTICAL, position)
    }

    override fun getHorizontalDivider(position: Int): Divider {
        return getDivider(orientation == LinearLayoutManager.HORIZONTAL, position)
    }

    private fun getDivider(
        isRightOrientation: Boolean,
        position: Int
    ): Divider {
        // A stored divider wins regardless of orientation, so both lookups return it.
        return if (mSpecialDivider.indexOfKey(position) >= 0) {
            mSpecialDivider[position]
        } else if (!isRightOrientation) {
            // A new Divider has every field 0, so the off-axis gap has no width and draws nothing.
            Divider()
        } else {
            // A new instance per call, so a caller can change it without affecting other
            // positions.
            val divider = Divider()
            divider.size = mSize
            divider.marginStart = mMarginLeft
            divider.marginEnd = mMarginRight
            divider.color = mColor
            divider
        }
    }
}
