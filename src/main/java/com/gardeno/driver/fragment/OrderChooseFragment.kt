/*
 * Shows a paged, pull-to-refresh list of orders supplied by OrderChooseViewModel. Each resume or
 * refresh asks the view model for the first page, and scrolling to the end asks for the next page.
 * Each list it sends back either replaces or extends the adapter's data, based on the view model's
 * pageIndex. Tapping an item's child view opens a confirm dialog. After planStopVehicleConfirm, a
 * value on plan opens the web order page.
 */
package com.gardeno.driver.fragment

import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import com.cl.core.base.BaseFragment
import com.cl.core.bean.BaseDialogBean
import com.cl.core.dialog.BaseDialog
import com.cl.core.extend.binding
import com.cl.core.extend.formatTime
import com.cl.core.extend.getPostcard
import com.cl.core.extend.itemChildClick
import com.cl.core.web.bean.BaseNavigationBean
import com.gardeno.driver.R
import com.gardeno.driver.adapter.OrderChooseAdapter
import com.gardeno.driver.databinding.DriverFragmentOrderChooseBinding
import com.gardeno.driver.model.OrderChooseViewModel

class OrderChooseFragment : BaseFragment(R.layout.driver_fragment_order_choose) {

    internal val viewModel by viewModels<OrderChooseViewModel>()

    private val binding by binding(DriverFragmentOrderChooseBinding::bind)

    override fun initUI() {

        orderAdapter = OrderChooseAdapter().apply {
            loadMoreModule.setOnLoadMoreListener { viewModel.loadMorePlanStopVehicleList() }
            // When the list does not fill the screen, scrolling to the end does not request
            // another page.
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            setEmptyView(LayoutInflater.from(requireContext()).inflate(R.layout.driver_item_order_empty, null))
            itemChildClick { _, _, position ->
                val item = orderAdapter.getItem(position)
                BaseDialog(requireContext()).apply {
                    initData(BaseDialogBean("${item.planStartTime.formatTime()}前往${item.planGetVehicleAddress}接车", "好的", "再想想"), {
                        viewModel.planStopVehicleConfirm(item.orderNo)
                        dismiss()
                    })
                }.show()
            }
        }

        binding.rcvOrderChoose.adapter = orderAdapter

        binding.srlOrderChoose.setOnRefreshListener {
            viewModel.planStopVehicleList()
        }
    }

    /**
     * The observers in initObserve use this, so initUI must set it before any LiveData sends a
     * value.
     */
    private lateinit var orderAdapter: OrderChooseAdapter

    override fun initData() {
    }

    override fun initObserve() {
        viewModel.plan.observe(this) {
            getPostcard("/core/BaseWebRootActivity")
                .withString("url", "/pages/myOrder/index")
                .withSerializable("navigation", BaseNavigationBean("我的订单"))
                .navigation()
        }
        viewModel.load.observe(this) {
            // A false value marks the last page, so the adapter stops asking for more.
            if (!it) orderAdapter.loadMoreModule.loadMoreEnd()
        }
        viewModel.orderList.observe(this) {
            binding.srlOrderChoose.isRefreshing = false
            orderAdapter.loadMoreModule.loadMoreComplete()

            // A pageIndex of 1 replaces the shown list; any later page, such as 2, is appended.
            if (viewModel.pageIndex == 1) {
                orderAdapter.setNewInstance(it)
            } else {
                orderAdapter.addData(it)
            }
        }
    }

    override fun onResume() {
        // Runs on every resume, so coming back from the order page reloads the first page.
        viewModel.planStopVehicleList()
        super.onResume()
    }
}
