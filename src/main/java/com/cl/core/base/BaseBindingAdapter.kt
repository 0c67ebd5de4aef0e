/*
 * Builds list rows from a generated ViewBinding: the subclass passes the binding's inflate
 * function, onCreateDefViewHolder calls it for each new row, and the holder keeps the binding so
 * bind code can read it back typed.
 */
package com.cl.core.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseBindingAdapter<T, VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> VB,
    layoutResId: Int = -1
) : BaseQuickAdapter<T, BaseBindingAdapter.BaseBindingHolder>(layoutResId) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseBindingAdapter.BaseBindingHolder {
        return BaseBindingHolder(inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class BaseBindingHolder : BaseViewHolder {
        private val binding: ViewBinding

        constructor(binding: ViewBinding) : super(binding.root) {
            this.binding = binding
        }

        // 只有itemView时包装成一个以它为root的ViewBinding
        constructor(itemView: View) : this(ViewBinding { itemView })

        /**
         * The cast is unchecked, so asking for a binding type other than the one the inflater
         * built fails only where the result is used.
         */
        @Suppress("UNCHECKED_CAST")
        fun <VB : ViewBinding> getViewBinding(): VB = binding as VB
    }
}
