/*
 * Throttles item clicks on a BaseQuickAdapter: a click reaches onSingleClick only if more than 500
 * ms have gone by since the last passed click of this instance. Since lastClickTime starts at 0,
 * the first click passes.
 */
package com.cl.core.listener

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

import java.util.Calendar

abstract class SingleItemClickListener : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val currentClickTime = Calendar.getInstance().timeInMillis
        // 判断点击事件时间 大于 MIN_CLICK_DELAY_TIME 毫秒则响应点击事件 反之则不响应
        if (currentClickTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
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
