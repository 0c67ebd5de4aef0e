/*
 * Gives fragments a fixed setup order once the view exists (initUI, initObserve, then initData)
 * and one shared loading dialog shown while showLoading calls outnumber hideLoading calls.
 */
package com.cl.core.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.cl.core.dialog.BaseLoadingDialog

abstract class BaseFragment : Fragment {

    constructor(id: Int) : super(id)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        initObserve()
        initData()
    }

    /**
     * 初始化view
     */
    abstract fun initUI()

    /**
     * 初始化数据 如果需要的参数再初始化
     */
    abstract fun initData()

    /**
     * 监听处理加求返回数据
     */
    abstract fun initObserve()

    private var baseLoadingDialog: BaseLoadingDialog? = null

    private var loadingNumber = 0 //loading-show的数量,防止叠加问题

    /**
     * The dialog is built on first use and then reused; e.g. two calls and one hideLoading leave
     * the count at 1, so it stays visible until a second hideLoading brings it to 0.
     */
    open fun showLoading() {
        loadingNumber++
        if (baseLoadingDialog == null) {
            baseLoadingDialog = BaseLoadingDialog(requireContext())
        }
        baseLoadingDialog?.init()
        baseLoadingDialog?.show()
    }

    open fun hideLoading() {
        loadingNumber--
        if (loadingNumber == 0) {
            baseLoadingDialog?.dismiss()
        }
    }
}
