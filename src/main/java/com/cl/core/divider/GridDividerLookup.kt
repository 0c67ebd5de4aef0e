package com.cl.core.divider

/**
 * Every position shares the same two Divider objects, so changing one returned divider changes it
 * for all items.
 */
class GridDividerLookup(color: Int, horizontalSize: Int, verticalSize: Int) : DividerSizeLookup {
    private val mHorizontalDivider: Divider
    private val mVerticalDivider: Divider

    init {
        val tempH = Divider()
        val tempV = Divider()
        tempH.color = color
        tempV.color = color
        tempH.size = horizontalSize
        tempV.size = verticalSize

        mHorizontalDivider = tempH
        mVerticalDivider = tempV
    }


    override fun getVerticalDivider(position: Int): Divider {
        return mVerticalDivider
    }

    override fun getHorizontalDivider(position: Int): Divider {
        return mHorizontalDivider
    }
}
