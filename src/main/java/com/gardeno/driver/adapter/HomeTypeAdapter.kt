/*
 * Renders type labels from plain strings and marks one of them as selected. The row whose adapter
 * position equals selectPosition shows its gradient view and gets bold text in the main color, and
 * every other row gets plain text.
 */
package com.gardeno.driver.adapter

import com.cl.core.base.BaseBindingAdapter
import com.cl.core.extend.color
import com.cl.core.extend.show
import com.gardeno.driver.R
import com.gardeno.driver.databinding.DriverItemHomeTypeBinding

class HomeTypeAdapter :
    BaseBindingAdapter<String, DriverItemHomeTypeBinding>(
        DriverItemHomeTypeBinding::inflate, R.layout.driver_item_home_type
    ) {

    /**
     * Starts at 0, so the first row is highlighted. A new value only changes rows when they are
     * rebound.
     */
    var selectPosition = 0

    override fun convert(
        holder: BaseBindingHolder, item: String
    ) = holder.getViewBinding<DriverItemHomeTypeBinding>().run {
        tvHomeItemType.text = item
        vGradient.show(selectPosition == holder.adapterPosition)
        tvHomeItemType.run {
            text = item
            if (selectPosition == holder.adapterPosition) {
                setTextColor(context.color(R.color.color_main))
                paint.isFakeBoldText = true
            } else {
                paint.isFakeBoldText = false
                setTextColor(context.color(R.color.color_text_main))
            }
        }
    }

}
