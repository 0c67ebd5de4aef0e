/*
 * Supplies one item type to a multi-type list with ViewBinding rows: onCreateViewHolder inflates
 * through the given function into a holder that keeps the binding, and bind code reads it back
 * typed with getViewBinding.
 */
package com.cl.core.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseBindingProvider<T, VB : ViewBinding>(
    override val layoutId: Int,
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> VB
) : BaseItemProvider<T>() {

    /**
     * Rows come from the binding's inflater with attachToParent false, which leaves adding the row
     * to the list; layoutId plays no part in building it here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseProviderBindingHolder {
        return BaseProviderBindingHolder(inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Only delegates to the base provider, so clicks behave as they would without this override.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: T, position: Int) {
        super.onClick(helper, view, data, position)
    }

    class BaseProviderBindingHolder : BaseViewHolder {
        private val binding: ViewBinding

        constructor(binding: ViewBinding) : super(binding.root) {
            this.binding = binding
        }

        // 只有itemView时包装成一个以它为root的ViewBinding
        constructor(itemView: View) : this(ViewBinding { itemView })

        @Suppress("UNCHECKED_CAST")
        fun <VB : ViewBinding> getViewBinding(): VB = binding as VB
    }
}
