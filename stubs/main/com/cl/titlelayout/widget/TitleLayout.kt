// Stand-in for the maker's title bar widget, not served on any registry: a back cell on the
// left, a centered title and a close cell on the right.
package com.cl.titlelayout.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

object TitleLayoutConfig {
    var titleColor = Color.BLACK
        private set
    var titleSizeSp = 17
        private set

    fun initTitleConfig(titleColor: Int, titleSizeSp: Int) {
        this.titleColor = titleColor
        this.titleSizeSp = titleSizeSp
    }
}

class CellView(context: Context, text: String) : FrameLayout(context) {
    val content: View? = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        isClickable = true
        val pad = dp(context, 12f)
        setPadding(pad, 0, pad, 0)
    }

    init {
        addView(content, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }
}

class TitleLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    val leftView = SparseArray<CellView>()
    val rightView = SparseArray<CellView>()
    val titleView: TextView = TextView(context).apply {
        setTextColor(TitleLayoutConfig.titleColor)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, TitleLayoutConfig.titleSizeSp.toFloat())
        gravity = Gravity.CENTER
        maxLines = 1
    }

    init {
        minimumHeight = dp(context, 48f)
        val back = CellView(context, "返回")
        val close = CellView(context, "关闭")
        leftView.put(1, back)
        rightView.put(1, close)
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        addView(back, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(close, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END or Gravity.CENTER_VERTICAL))
    }
}

private fun dp(context: Context, value: Float) =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()
