/*
 * Binds each location-search suggestion into one list row with its title and address;
 * LocationInputActivity fills it through setNewInstance and reads taps back through getItem.
 */
package com.cl.core.web

import com.cl.core.R
import com.cl.core.base.BaseBindingAdapter
import com.cl.core.databinding.ItemLocationInputBinding
import com.tencent.lbssearch.`object`.result.SuggestionResultObject

class LocationInputAdapter :
    BaseBindingAdapter<SuggestionResultObject.SuggestionData, ItemLocationInputBinding>(
        ItemLocationInputBinding::inflate,
        R.layout.item_location_input
    ) {

    override fun convert(
        holder: BaseBindingAdapter.BaseBindingHolder,
        item: SuggestionResultObject.SuggestionData
    ) {
        holder.getViewBinding<ItemLocationInputBinding>().apply {
            tvLocationTitle.text = item.title
            tvLocationAddress.text = item.address
        }
    }
}
