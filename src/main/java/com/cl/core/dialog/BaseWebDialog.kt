/*
 * Fills a dialog from a web modal or web call bean and wires its buttons. Title, image and cancel
 * sections appear only when their bean fields are non-empty, and nothing here hides them again, so
 * reusing one dialog can keep sections from an earlier call. The message and confirm text are
 * always set. Both buttons dismiss the dialog unless the caller passes its own handlers.
 */
package com.cl.core.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import com.cl.core.databinding.CoreDialogBaseBinding
import com.cl.core.extend.binding
import com.cl.core.extend.click
import com.cl.core.extend.dp
import com.cl.core.extend.show
import com.cl.core.extend.toBitmap
import com.cl.core.web.bean.WebCallBean
import com.cl.core.web.bean.WebModalBean

class BaseWebDialog(context: Context) : Dialog(context) {
    private val binding: CoreDialogBaseBinding by binding(CoreDialogBaseBinding::inflate)
    /**
     * Default for both initData variants. A caller-supplied handler replaces it, so that handler
     * must dismiss the dialog itself if needed.
     */
    private val onConfirmClick: (View) -> Unit = { dismiss() }
    private val onCancelClick: (View) -> Unit = { dismiss() }

    fun initData(infoBean: WebModalBean, confirmClick: (View) -> Unit = onConfirmClick, cancelClick: (View) -> Unit = onCancelClick) {
        binding.apply {
            // 标题 图片
            if (!infoBean.title.isNullOrEmpty()){
                tvDialogTitle.show(true)
                tvDialogTitle.text = infoBean.title
            }
            val imageSrc = infoBean.imageSrc
            if (!imageSrc.isNullOrEmpty()){
                ivDialogTitle.setImageBitmap(imageSrc.toBitmap())
                ivDialogTitle.show(true)
            }
            // 取消
            if (!infoBean.cancelText.isNullOrEmpty()){
                groupCancel.show(true)
                tvDialogCancel.text = infoBean.cancelText
                // The cancel handler is attached only when cancel text exists.
                tvDialogCancel.click(cancelClick)
            }
            // 内容
            tvDialogContent.text = infoBean.message
            // With no title and no image shown, the top padding keeps the message off the edge.
            if (infoBean.title.isNullOrEmpty() && infoBean.imageSrc.isNullOrEmpty()){
                // setPadding replaces all four sides, so any left, right or bottom padding becomes
                // 0.
                tvDialogContent.setPadding(0,30.dp,0,0)
            }
            // 确认
            tvDialogConfirm.text = infoBean.sureText
            tvDialogConfirm.click(confirmClick)
        }
    }

    fun initData(infoBean: WebCallBean, confirmClick: (View) -> Unit = onConfirmClick, cancelClick: (View) -> Unit = onCancelClick) {
        binding.apply {
            // 取消
            if (!infoBean.cancelText.isNullOrEmpty()){
                groupCancel.show(true)
                tvDialogCancel.text = infoBean.cancelText
                tvDialogCancel.click(cancelClick)
            }
            // 内容
            tvDialogContent.text = infoBean.message
            // A call bean shows no title or image here, so the top padding is always applied.
            tvDialogContent.setPadding(0,30.dp,0,0)
            // 确认
            tvDialogConfirm.text = infoBean.sureText
            tvDialogConfirm.click(confirmClick)
        }
    }
}
