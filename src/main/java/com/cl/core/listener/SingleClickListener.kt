/*
 * Click listener that hands a click to onSingleClick only when more than 500 ms have gone by since
 * this instance last did so.
 */
package com.cl.core.listener

import android.view.View

import java.util.Calendar

abstract class SingleClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        val currentClickTime = Calendar.getInstance().timeInMillis
        // 判断点击事件时间 大于 MIN_CLICK_DELAY_TIME 毫秒则响应点击事件 反之则不响应
        if (currentClickTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            // Dropped clicks leave the timestamp alone, so rapid tapping cannot push the wait out.
            lastClickTime = currentClickTime
            onSingleClick(v)
        }
    }

    abstract fun onSingleClick(v: View)

    companion object {
        const val MIN_CLICK_DELAY_TIME = 500 // 设置最小连续点击时间间隔，单位为毫秒
    }

    private var lastClickTime: Long = 0
}
