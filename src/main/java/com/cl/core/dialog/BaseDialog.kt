/*
 * Fills a generic confirm/cancel dialog from a BaseDialogBean. The title, image, cancel row and
 * message appear only when the bean supplies them, and the confirm button is always wired. Callers
 * construct the dialog, call initData once, then show it. Each callback left out falls back to
 * dismissing the dialog.
 */
package com.cl.core.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.bumptech.glide.Glide
import com.cl.core.bean.BaseDialogBean
import com.cl.core.databinding.CoreDialogBaseBinding
import com.cl.core.extend.binding
import com.cl.core.extend.click
import com.cl.core.extend.dp
import com.cl.core.extend.show

class BaseDialog(context: Context) : Dialog(context) {

    private val binding by binding(CoreDialogBaseBinding::inflate)

    /**
     * These are the defaults for initData and only dismiss. A callback supplied by the caller
     * replaces them, so it must call dismiss itself if the dialog should close.
     */
    private val onConfirmClick: (View) -> Unit = { dismiss() }
    private val onCancelClick: (View) -> Unit = { dismiss() }
    private val onTextClick: (View) -> Unit = { dismiss() }

    fun initData(
        infoBean: BaseDialogBean,
        confirmClick: (View) -> Unit = onConfirmClick,
        cancelClick: (View) -> Unit = onCancelClick,
        textClick: (View) -> Unit = onTextClick,
    ) {
        if (!infoBean.title.isNullOrEmpty()) {
            binding.tvDialogTitle.show(true)
            binding.tvDialogTitle.text = infoBean.title
        }
        // When both imageSrc and imagePath are set, both fill the same view, and the Glide load
        // from the path is issued after the resource is set.
        infoBean.imageSrc?.let {
            binding.ivDialogTitle.show(true)
            binding.ivDialogTitle.setImageResource(it)
        }
        infoBean.imagePath?.let {
            binding.ivDialogTitle.show(true)
            Glide.with(context).load(it).into(binding.ivDialogTitle)
        }
        if (!infoBean.cancelText.isNullOrEmpty()) {
            binding.groupCancel.show(true)
            binding.tvDialogCancel.text = infoBean.cancelText
            binding.tvDialogCancel.click(cancelClick)
        }
        // messageHtml does not parse markup here. It marks one range of the message as a tappable,
        // recoloured link.
        if (infoBean.messageHtml) {
            val spanString = SpannableString(infoBean.message)
            // Both spans use messageStartIndex and messageEndIndex, which must lie within the
            // message with start not after end, or setSpan throws. For example, the message "Read
            // the terms" with 9 and 14 makes "terms" the link.
            spanString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(view: View) {
                        textClick(view)
                    }
                },
                infoBean.messageStartIndex,
                infoBean.messageEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanString.setSpan(
                ForegroundColorSpan(Color.parseColor("#00C5A8")),
                infoBean.messageStartIndex,
                infoBean.messageEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvDialogContent.text = spanString
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            binding.tvDialogContent.movementMethod = LinkMovementMethod.getInstance()
        } else {
            binding.tvDialogContent.text = infoBean.message
            // This adds extra top and side padding when there is no header. The check looks only
            // at title and imageSrc, not at imagePath.
            if (infoBean.title.isNullOrEmpty() && infoBean.imageSrc == null) {
                binding.tvDialogContent.setPadding(16.dp, 30.dp, 16.dp, 0)
            }
        }
        binding.tvDialogConfirm.text = infoBean.sureText
        binding.tvDialogConfirm.click(confirmClick)
    }
}
