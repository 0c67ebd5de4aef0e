package com.cl.core.util

import android.content.Context
import com.cl.core.web.bean.WebWeChatPayBean
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * App id registered with the WeChat open platform; WXPayEntryActivity uses the same one.
 */
const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"

class WeChatHelper private constructor() {

    companion object {
        @JvmField
        val instance = WeChatHelper()

        fun getInstance() = instance
    }

    /**
     * Set only by initSDK. Calling pay before it throws UninitializedPropertyAccessException.
     */
    private lateinit var api: IWXAPI

    fun initSDK(context: Context) {
        // The application context keeps no screen alive. true asks the SDK to check WeChat's
        // signature.
        api = WXAPIFactory.createWXAPI(context.applicationContext, WECHAT_APP_ID, true)
        api.registerApp(WECHAT_APP_ID)
    }

    /**
     * Hands the order to WeChat; its answer comes back to WXPayEntryActivity.
     */
    fun pay(payBean: WebWeChatPayBean) {
        val req = PayReq().apply {
            appId = WECHAT_APP_ID
            partnerId = payBean.partnerid
            prepayId = payBean.prepayid
            // Backticks because package is a Kotlin keyword.
            packageValue = payBean.`package`
            nonceStr = payBean.noncestr
            timeStamp = payBean.timestamp
            sign = payBean.sign
        }
        api.sendReq(req)
    }
}
