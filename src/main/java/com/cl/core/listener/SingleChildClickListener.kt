/*
 * Throttles item-child clicks on a BaseQuickAdapter: onItemChildClick passes a click to
 * onSingleClick only if more than 500 ms have gone by since the last passed click. The timestamp
 * is held per listener instance, so separate instances never throttle each other, while one
 * instance shared by several children throttles them together.
 */
package com.cl.core.listener

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

import java.util.Calendar

abstract class SingleChildClickListener : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val currentClickTime = Calendar.getInstance().timeInMillis
        // 判断点击事件时间 大于 MIN_CLICK_DELAY_TIME 毫秒则响应点击事件 反之则不响应
        if (currentClickTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            // Only passed clicks move the timestamp: after a passed click at t, one at t+400 is
            // dropped and one at t+600 passes.
            lastClickTime = currentClickTime
            onSingleClick(adapter, view, position)
        }
    }

    abstract fun onSingleClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)

    companion object {
        const val MIN_CLICK_DELAY_TIME = 500 // 设置最小连续点击时间间隔，单位为毫秒
    }

    private var lastClickTime: Long = 0
}
