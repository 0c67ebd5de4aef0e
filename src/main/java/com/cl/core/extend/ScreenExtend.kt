/*
 * dp converts with the application's display metrics and truncates, so 10.dp at density 2.75 gives
 * 27.5, which becomes 27. Screen sizes come from the receiver's metrics.
 */
package com.cl.core.extend

import android.content.Context
import android.util.TypedValue
import com.cl.core.base.ApplicationHolder

//dp转px
val Int.dp: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        ApplicationHolder.applicationContext.resources.displayMetrics
    ).toInt()

//屏幕属性
val Context.screenWidth: Int get() = resources.displayMetrics.widthPixels

val Context.screenHeight: Int get() = resources.displayMetrics.heightPixels
