/*
 * Supplies, per adapter position, the divider below an item and beside it.
 */
package com.cl.core.divider

interface DividerSizeLookup {
    fun getVerticalDivider(position: Int): Divider

    fun getHorizontalDivider(position: Int): Divider
}
