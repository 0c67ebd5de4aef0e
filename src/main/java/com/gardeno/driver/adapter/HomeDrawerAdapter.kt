/*
 * Binds each HomeDrawerOptionBean to a drawer row, showing its actionName as the row text and
 * drawing its actionImg to the left of that text through the drawLeft extension.
 */
package com.gardeno.driver.adapter

import com.cl.core.base.BaseBindingAdapter
import com.cl.core.extend.drawLeft
import com.gardeno.driver.R
import com.gardeno.driver.bean.HomeDrawerOptionBean
import com.gardeno.driver.databinding.DriverItemHomeDrawerBinding

class HomeDrawerAdapter :
    BaseBindingAdapter<HomeDrawerOptionBean, DriverItemHomeDrawerBinding>(
        DriverItemHomeDrawerBinding::inflate, R.layout.driver_item_home_drawer
    ) {

    override fun convert(
        holder: BaseBindingHolder, item: HomeDrawerOptionBean
    ) = holder.getViewBinding<DriverItemHomeDrawerBinding>().run {
        tvHomeDrawerAction.text = item.actionName
        tvHomeDrawerAction.drawLeft(item.actionImg)
    }

}
