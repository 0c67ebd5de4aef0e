/*
 * Lists plain strings and colours the chosen row with the main colour and the others with the
 * normal text colour. choose moves the mark and redraws all rows, because both the old and new
 * positions change.
 */
package com.cl.core.web

import com.cl.core.R
import com.cl.core.base.BaseBindingAdapter
import com.cl.core.databinding.CoreItemSelectorBinding
import com.cl.core.extend.color

class WebSelectorAdapter :
    BaseBindingAdapter<String, CoreItemSelectorBinding>(
        CoreItemSelectorBinding::inflate,
        R.layout.core_item_selector
    ) {

    override fun convert(holder: BaseBindingAdapter.BaseBindingHolder, item: String) {
        val viewBinding = holder.getViewBinding<CoreItemSelectorBinding>()
        viewBinding.tvSelector.text = item
        if (holder.adapterPosition == choosePosition) {
            viewBinding.tvSelector.setTextColor(context.color(R.color.color_main))
        } else {
            viewBinding.tvSelector.setTextColor(context.color(R.color.color_text_main))
        }
    }

    /**
     * Starts at 0, so the first row is shown as chosen before any call to choose.
     */
    var choosePosition = 0

    fun choose(position: Int) {
        choosePosition = position
        notifyDataSetChanged()
    }
}
