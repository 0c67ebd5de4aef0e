/*
 * Hosts the driver's order-listening screen: its buttons open web pages in BaseWebRootActivity by
 * route path, and the confirm button starts listening through AutoListenViewModel once the user is
 * logged in and location is allowed. Observers on the view model's LiveData drive the interface. A
 * listen emission shows one reused, non-cancelable waiting dialog, and a match closes it and
 * offers the order page. An in-progress order prompts a visit, and the day's figures fill the data
 * text. onResume refreshes orders and figures for logged-in users, while initData may start
 * listening at once from a stored flag.
 */
package com.gardeno.driver.fragment

import android.Manifest
import androidx.fragment.app.viewModels
import com.cl.core.base.BaseFragment
import com.cl.core.bean.BaseDialogBean
import com.cl.core.dialog.BaseDialog
import com.cl.core.extend.binding
import com.cl.core.extend.click
import com.cl.core.extend.getPostcard
import com.cl.core.extend.show
import com.cl.core.extend.toActivity
import com.cl.core.extend.toActivityWithCallback
import com.cl.core.util.AccountHelper
import com.cl.core.web.WEB_BACK
import com.cl.core.web.bean.BaseNavigationBean
import com.gardeno.driver.R
import com.gardeno.driver.databinding.DriverFragmentAutoListenBinding
import com.gardeno.driver.model.AutoListenViewModel
import com.gardeno.driver.model.HomeViewModel
import com.luck.picture.lib.permissions.PermissionChecker

/**
 *  flow[ 接单流程:/pages/questions/driverone/index ]
 *  flow[ 数据看板:/pages/dataBoard/index ]
 */
class AutoListenFragment : BaseFragment(R.layout.driver_fragment_auto_listen) {

    private val binding: DriverFragmentAutoListenBinding by binding(DriverFragmentAutoListenBinding::bind)
    /**
     * viewModels() scopes both models to this fragment, so their state survives configuration
     * changes but ends with the fragment.
     */
    val viewModel: AutoListenViewModel by viewModels()
    private val homeModel: HomeViewModel by viewModels()

    /**
     * 是否已经检测过权限
     */
    var checkLocationPermission: Boolean = false

    /**
     * 是否授予地理位置权限
     */
    var hasLocationPermission: Boolean = false

    /**
     * dialog
     */
    private var baseDialog: BaseDialog? = null

    override fun initUI() {
        binding.apply {
            clHomeCarInfo.click {
            }
            tvCheckAcceptOrder.click {
                //接单流程
                getPostcard("/core/BaseWebRootActivity").apply {
                    withString("url", "/pages/questions/driverone/index")
                    withSerializable("navigation", BaseNavigationBean("接单流程"))
                    toActivity(this)
                }
            }
            tvDriverOrderData.click {
                //数据看板
                getPostcard("/core/BaseWebRootActivity").apply {
                    withString("url", "/pages/dataBoard/index")
                    withSerializable("navigation", BaseNavigationBean("数据看板"))
                    toActivity(this)
                }
            }

            tvHomeConfirmOrder.click {
                if (!AccountHelper.instance.isLogin()) {
                    // Logged-out users go to the login page instead, without a navigation bean,
                    // and listening is not started.
                    getPostcard("/core/BaseWebRootActivity").apply {
                        withString("url", "/pages/login/index")
                        toActivity(this)
                    }
                } else {
                    // Three cases follow: with the permission flag set, listening starts; on the
                    // first tap without it, the system request opens; on later taps without it, an
                    // explanatory dialog is shown instead.
                    if (hasLocationPermission) {
                        viewModel.startListenOrder()
                    } else if (!checkLocationPermission && !hasLocationPermission) {
                        // 首次检测权限，弹系统框
                        checkLocationPermission = true
                        // The flag is set before the request, so whatever the user answers, the
                        // next tap without the permission flag shows the hint dialog rather than
                        // asking again.
                        checkPermissionGrant()
                    } else {
                        //非首次检测权限，弹矫正框
                        BaseDialog(requireActivity()).let { dialog ->
                            dialog.initData(
                                BaseDialogBean(
                                    "请先授权 \"允许获取地理位置\"，再使用听单功能",
                                    "确认"
                                )
                            ) {
                                // The only action closes the hint; no permission request follows
                                // from it.
                                dialog.dismiss()
                            }
                            dialog.show()
                        }
                    }
                }
            }

        }


    }

    override fun initObserve() {
        viewModel.apply {
            //匹配成功
            matchOrder.observe(this@AutoListenFragment) {
                // The waiting dialog is dismissed but kept in baseDialog, so the next listen
                // emission shows the same instance again.
                baseDialog?.dismiss()
                BaseDialog(requireContext()).let { dialog ->
                    dialog.initData(BaseDialogBean("匹配完成，可前往“我的订单”查看", "好的"), {
                        //Flow[匹配成功后弹窗："我的订单":/pages/myOrder/index ]
                        getPostcard("/core/BaseWebRootActivity").apply {
                            withString("url", "/pages/myOrder/index")
                            withSerializable("navigation", BaseNavigationBean("我的订单"))
                            toActivity(this)
                        }
                        dialog.dismiss()
                    })
                    dialog.show()
                }
            }

            //匹配正在进行中的订单
            progressOrder.observe(this@AutoListenFragment) {
                // This dialog is built fresh for each emission, unlike the listening dialog.
                BaseDialog(requireContext()).let { dialog ->
                    dialog.initData(BaseDialogBean("您有订单正在进行，是否前往查看", "去看看", "不了"), {
                        getPostcard("/core/BaseWebRootActivity").apply {
                            withString("url", "/pages/myOrder/index")
                            withSerializable("navigation", BaseNavigationBean("我的订单"))
                            // The WEB_BACK request code lets the result of the order page be told
                            // apart from other activity results. The in-progress order check runs
                            // again in onResume on return.
                            toActivityWithCallback(this, WEB_BACK)
                        }
                        dialog.dismiss()
                    })
                    dialog.show()
                }
            }

            //今日订单数据
            orderData.observe(this@AutoListenFragment) {
                binding.tvDriverOrderData.apply {
                    show(true)
                    // For example, totalAmt 120 and todayOrders 3 give "今日流水120元     已接3单".
                    text = "今日流水${it.totalAmt}元     已接${it.todayOrders}单"
                }
            }
            //正在听单匹配
            listen.observe(this@AutoListenFragment) {
                //  停止接单及匹配
                if (baseDialog == null) {
                    // The dialog is created only once and then reused, so repeated listen
                    // emissions show the same instance. Because both outside touches and cancel
                    // are disabled, only its "停止接单" button closes it.
                    baseDialog = BaseDialog(requireContext())
                    baseDialog?.setCanceledOnTouchOutside(false)
                    baseDialog?.setCancelable(false)//点击返回键无法关闭弹框

                    val dialogBean = BaseDialogBean("正在给您匹配订单，请稍侯", "停止接单")

                    baseDialog?.initData(dialogBean, {
                        // Listening is cancelled in the view model before the dialog closes, so
                        // closing the dialog also ends matching.
                        viewModel.cancelListen()
                        baseDialog?.dismiss()
                    })
                }

                //弹窗 匹配中
                baseDialog?.show()


            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The early return skips both order requests for logged-out users.
        if (!AccountHelper.instance.isLogin()) return

        // 获取进行中的订单
        viewModel.getOrderListInProgress()
        viewModel.getDriverTodayOrderData()

    }

    override fun initData() {

        // 如果是需要自动开机情况
        if ("true" == AccountHelper.instance.startListener) {
            // startListener is compared with the string "true", so any other value, null included,
            // leaves listening off.
            viewModel.startListenOrder()
        }

    }


    /**
     * 检测定位权限
     */
    fun checkPermissionGrant() {
        // Only fine location is requested, under request code 2.
        PermissionChecker.requestPermissions(
            requireActivity(),
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            2
        )
    }

}
