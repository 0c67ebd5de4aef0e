/*
 * Shows a hint dialog whose message is parsed as HTML, with an optional title, an optional cancel
 * row and an always-wired confirm button. Callers call initData before showing, and callbacks left
 * out default to dismissing the dialog.
 */
package com.cl.core.dialog

import android.app.Dialog
import android.content.Context
import android.text.Html
import android.view.View
import com.cl.core.bean.BaseDialogBean
import com.cl.core.databinding.CoreDialogBaseHintBinding
import com.cl.core.extend.binding
import com.cl.core.extend.click
import com.cl.core.extend.dp
import com.cl.core.extend.show

class BaseHintDialog(context: Context) : Dialog(context) {

    private val binding by binding(CoreDialogBaseHintBinding::inflate)

    /**
     * These are fallback handlers for the initData defaults, and each only closes the dialog.
     */
    private val onConfirmClick: (View) -> Unit = { dismiss() }
    private val onCancelClick: (View) -> Unit = { dismiss() }

    fun initData(
        infoBean: BaseDialogBean,
        confirmClick: (View) -> Unit = onConfirmClick,
        cancelClick: (View) -> Unit = onCancelClick,
    ) {
        if (!infoBean.title.isNullOrEmpty()) {
            binding.tvDialogTitle.show(true)
            binding.tvDialogTitle.text = infoBean.title
        }
        if (!infoBean.cancelText.isNullOrEmpty()) {
            binding.groupCancel.show(true)
            binding.tvDialogCancel.text = infoBean.cancelText
            binding.tvDialogCancel.click(cancelClick)
        }
        // Legacy HTML parsing mode; markup in message is rendered, not shown as text.
        binding.tvDialogContent.text = Html.fromHtml(infoBean.message, Html.FROM_HTML_MODE_LEGACY)
        // This layout shows no image, yet the bean's imageSrc still decides the padding. A
        // header-less dialog gets 30dp top padding, and its side padding is set to zero.
        if (infoBean.title.isNullOrEmpty() && infoBean.imageSrc == null) {
            binding.tvDialogContent.setPadding(0, 30.dp, 0, 0)
        }
        binding.tvDialogConfirm.text = infoBean.sureText
        binding.tvDialogConfirm.click(confirmClick)
    }
}
