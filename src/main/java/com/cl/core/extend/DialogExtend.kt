/*
 * Dialog version of the activity binding delegate: the first read inflates the layout and sets the
 * dialog's content view.
 */
package com.cl.core.extend

import android.app.Dialog
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

//为dialog创建viewbinding
inline fun <VB : ViewBinding> Dialog.binding(
    crossinline inflate: (LayoutInflater) -> VB
): Lazy<VB> = lazy {
    inflate(layoutInflater).also { binding ->
        setContentView(binding.root)
    }
}
