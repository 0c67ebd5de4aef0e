/*
 * Non-cancellable loading dialog. init blocks back presses and outside taps, and it reads binding
 * so the delegate runs before showing.
 */
package com.cl.core.dialog

import android.app.Dialog
import android.content.Context
import com.cl.core.databinding.CoreDialogBaseLoadingBinding
import com.cl.core.extend.binding

class BaseLoadingDialog(context: Context) : Dialog(context) {

    private val binding by binding(CoreDialogBaseLoadingBinding::inflate)

    fun init() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        binding
    }
}
