/*
 * Bottom-pinned dialog with a title, confirm and cancel buttons, and one or two RecyclerViews that
 * callers fill themselves. initData must run first: it wires the buttons and assigns list and
 * listSecond, which throw UninitializedPropertyAccessException if read earlier. showList then
 * displays the dialog.
 */
package com.cl.core.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.cl.core.databinding.CoreDialogBaseListBinding
import com.cl.core.extend.binding
import com.cl.core.extend.click
import com.cl.core.extend.hide

class BaseListDialog(context: Context) : Dialog(context) {

    private val binding by binding(CoreDialogBaseListBinding::inflate)

    private val onConfirmClick: (View) -> Unit = { dismiss() }
    private val onCancelClick: (View) -> Unit = { dismiss() }

    /**
     * These are exposed so callers can attach adapters and layout managers, and both point at
     * views in the binding.
     */
    lateinit var list: RecyclerView
    lateinit var listSecond: RecyclerView

    fun initData(
        title: String,
        confirmClick: (View) -> Unit = onConfirmClick,
        cancelClick: (View) -> Unit = onCancelClick,
        showSecond:Boolean=false
    ) {
        binding.tvDialogConfirm.click(confirmClick)
        binding.tvDialogCancel.click(cancelClick)
        binding.tvDialogTitle.text=title
        list = binding.rcvList
        listSecond = binding.rcvListSecond
        // The second list's visibility follows showSecond, which defaults to false.
        binding.rcvListSecond.hide(!showSecond)
    }

    fun showList() {
        // Back presses and outside taps cannot close the dialog, so only the button callbacks can
        // end it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        this.show()
        // Bottom gravity, a transparent background and a full-width, wrap-content layout make the
        // dialog sit at the bottom edge across the screen width.
        this.window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}
