/*
 * Lets a driver assign an order by entering an account, requesting a verification code and
 * submitting that code. Clicks pass the trimmed field text to OrderDesignateViewModel. Its
 * observed values flow back to the screen: reset clears both fields, verify and countdown control
 * the code button, the two messages fill the error labels, and confirm opens a web page.
 */
package com.gardeno.driver.fragment

import androidx.fragment.app.viewModels
import com.cl.core.base.BaseFragment
import com.cl.core.extend.binding
import com.cl.core.extend.click
import com.cl.core.extend.getPostcard
import com.cl.core.extend.textChangeListener
import com.cl.core.extend.toActivity
import com.cl.core.web.bean.BaseNavigationBean
import com.gardeno.driver.R
import com.gardeno.driver.databinding.DriverFragmentOrderDesignateBinding
import com.gardeno.driver.model.OrderDesignateViewModel

/**
 * 指派订单 fragment
 */
class OrderDesignateFragment :
    BaseFragment(R.layout.driver_fragment_order_designate) {

    private val binding by binding(DriverFragmentOrderDesignateBinding::bind)

    private val viewModel by viewModels<OrderDesignateViewModel>()

    override fun initData() {

    }

    override fun initUI() {
        binding.ivHomeAccountClear.click {
            binding.etHomeCustomAccount.text.clear()
        }
        binding.tvGetOrderVerify.click {
            // Only the account is sent here; trimming means surrounding spaces are never part of
            // the request.
            viewModel.assignOrderValid(binding.etHomeCustomAccount.text.toString().trim())
        }
        binding.tvOrderSubmit.click {
            val account = binding.etHomeCustomAccount.text.toString().trim()
            val code = binding.etHomeCustomVerify.text.toString().trim()
            viewModel.assignOrderConfirm(account, code)
        }
        binding.etHomeCustomAccount.textChangeListener { _, _, _, _ ->
            if (binding.tvGetOrderVerify.text.toString() == "获取验证码") {
                // The length rule applies only while the button shows its idle label, so typing
                // during a countdown cannot re-enable it. For example, 11 characters enables it
                // and 10 disables it.
                binding.tvGetOrderVerify.isEnabled = binding.etHomeCustomAccount.text.length == 11
            }
        }
        binding.etHomeCustomVerify.textChangeListener { _, _, _, _ ->
            binding.tvOrderSubmit.isEnabled = binding.etHomeCustomVerify.text.length == 6
        }
    }

    override fun initObserve() {
        viewModel.reset.observe(this) {
            binding.etHomeCustomAccount.text.clear()
            binding.etHomeCustomVerify.text.clear()
        }
        viewModel.confirm.observe(this) {
            // The value emitted by confirm is passed to the web page as the phone entry of a
            // serializable map.
            val postcard = getPostcard("/core/BaseWebRootActivity")
                .withString("url", "/pages/assignOrder/index")
                .withSerializable("data", hashMapOf("phone" to it))
                .withSerializable("navigation", BaseNavigationBean("订单信息"))
            toActivity(postcard)
        }
        viewModel.submitMessage.observe(this) {
            binding.tvHomeSubmitErrorInfo.text = it
        }
        viewModel.verifyMessage.observe(this) {
            binding.tvHomeAccountErrorInfo.text = it
        }
        viewModel.verify.observe(this) {
            binding.tvGetOrderVerify.isEnabled = it
        }
        viewModel.countdown.observe(this) {
            binding.tvGetOrderVerify.text = it
        }
    }
}
