/*
 * Gives every position the same two dividers in one color. One is sized for the gap beside items
 * and one for the gap below them.
 */
package com.cl.core.divider

class GridDividerLookup(color: Int, horizontalSize: Int, verticalSize: Int) : DividerSizeLookup {
    private val mHorizontalDivider: Divider = Divider()
    private val mVerticalDivider: Divider = Divider()

    init {
        mHorizontalDivider.color = color
        mVerticalDivider.color = color
        mHorizontalDivider.size = horizontalSize
        mVerticalDivider.size = verticalSize
    }


    /**
     * The same instance is returned each time, so changing its fields affects all positions.
     */
    override fun getVerticalDivider(position: Int): Divider {
        return mVerticalDivider
    }

    override fun getHorizontalDivider(position: Int): Divider {
        return mHorizontalDivider
    }
}
