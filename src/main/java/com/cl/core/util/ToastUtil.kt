package com.cl.core.util

import android.content.Context
import android.view.Gravity
import android.widget.Toast

class ToastUtil private constructor() {

    companion object {
        private val instance = ToastUtil()

        @JvmStatic
        fun getInstance() = instance
    }

    /**
     * images names an icon to show beside the message; the app ships no toast icons, so only the
     * message shows.
     */
    fun show(
        context: Context,
        message: String,
        images: String? = null,
        duration: Int = Toast.LENGTH_SHORT,
        gravity: Int = Gravity.BOTTOM
    ) {
        // Offsets are zero, so the toast sits at the edge chosen by gravity, the bottom by
        // default.
        Toast.makeText(context, message, duration).apply { setGravity(gravity, 0, 0) }.show()
    }
}
