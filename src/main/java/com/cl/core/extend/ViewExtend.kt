/*
 * Kotlin extensions for Android views: clicks routed through SingleClickListener, visibility
 * toggles that return the view for chaining, an EditText watcher built from lambdas, and compound
 * drawable setters. The watcher falls back to the no-op stubs at the end, so callers pass only the
 * callbacks they need.
 */
package com.cl.core.extend

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.cl.core.listener.SingleClickListener

/**
 * 扩展View的点击事件
 * * 单次点击事件
 */
fun <T : View> T.click(block: (T) -> Unit) {
    setOnClickListener(object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            // The listener hands back the View it was set on, so casting to T restores the
            // receiver type for block.
            block(v as T)
        }
    })
}

/**
 * 控制view的显示和隐藏
 *show true 显示，false 隐藏
 *
 */
fun <T : View> T.show(show: Boolean): T {
    // INVISIBLE hides the view but keeps its layout space, unlike hide, which uses GONE.
    visibility = if (show) View.VISIBLE else View.INVISIBLE
    return this
}

/**
 * 控制view的显示和隐藏
 * show true 隐藏，false 显示
 */
fun <T : View> T.hide(show: Boolean): T {
    // The flag is inverted: true removes the view from layout with GONE, and false shows it.
    visibility = if (show) View.GONE else View.VISIBLE
    return this
}

/**
 * 为EditText设置改变监听
 *
 */
fun <T : EditText> T.textChangeListener(
    before: (CharSequence, Int, Int, Int) -> Unit = beforeTextChangedStub,
    after: (Editable) -> Unit = afterTextChangedStub,
    textChange: (CharSequence, Int, Int, Int) -> Unit = onTextChangedStub
) {
    // This adds rather than replaces, so each call attaches one more watcher to the same EditText.
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            after(s)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            before(s, start, count, after)
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            textChange(s, start, before, count)
        }

    })
}

/**
 * 为TextView设置drawableLeft
 */
fun <T : TextView> T.drawLeft(@DrawableRes resId: Int) {
    // In the relative variant the first slot is start, which is the right side in right-to-left
    // layouts; passing 0 clears the other three slots.
    setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0)
}

fun <T : TextView> T.drawTop(@DrawableRes resId: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, resId, 0, 0)
}

fun <T : TextView> T.drawRight(@DrawableRes resId: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, resId, 0)
}

fun <T : TextView> T.drawBottom(@DrawableRes resId: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, resId)
}

fun <T : TextView> T.drawAll(
    @DrawableRes leftResId: Int,
    @DrawableRes topResId: Int,
    @DrawableRes rightResId: Int,
    @DrawableRes bottomResId: Int
) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(leftResId, topResId, rightResId, bottomResId)
}

/**
 * These are no-op defaults for the textChangeListener parameters.
 */
private val onTextChangedStub = { _: CharSequence, _: Int, _: Int, _: Int ->
    // do nothing
}

private val beforeTextChangedStub = { _: CharSequence, _: Int, _: Int, _: Int ->
    // do nothing
}

private val afterTextChangedStub: (Editable) -> Unit = {
    // do nothing
}
