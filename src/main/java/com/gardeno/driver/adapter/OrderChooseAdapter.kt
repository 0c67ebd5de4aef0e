/*
 * Lists parking orders that a driver can choose from, filling each row with its day, address,
 * distance, planned start time and user message, and supports paged loading through
 * LoadMoreModule.
 */
package com.gardeno.driver.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.cl.core.base.BaseBindingAdapter
import com.cl.core.extend.formatTime
import com.gardeno.driver.R
import com.gardeno.driver.bean.ParkingOrderBean
import com.gardeno.driver.databinding.DriverItemOrderChooseBinding

class OrderChooseAdapter :
	BaseBindingAdapter<ParkingOrderBean, DriverItemOrderChooseBinding>(
		DriverItemOrderChooseBinding::inflate, R.layout.driver_item_order_choose
	), LoadMoreModule {

	init {
		// Lets taps on the accept button reach the adapter's child-click listener.
		addChildClickViewIds(R.id.tv_order_accept)
	}

	override fun convert(
		holder: BaseBindingHolder, item: ParkingOrderBean
	) = holder.getViewBinding<DriverItemOrderChooseBinding>().run {
		tvOrderDay.text = item.day
		tvOrderAddress.text = item.planGetVehicleAddress
		tvOrderDistance.text = "${item.distance}km"
		tvOrderTime.text = item.planStartTime.formatTime()
		tvOrderDescription.text = "用户留言:${item.description}"
	}

}
