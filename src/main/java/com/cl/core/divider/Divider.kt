/*
 * Holds a divider's color, thickness and the insets at both ends.
 */
package com.cl.core.divider

class Divider {
    var color = 0
    var size = 0
    var marginStart = 0
    var marginEnd = 0
}
