// Stand-in for Alipay's cashier (the Alipay app or its servers) that PayTask.payV2 hands the order to: it
// answers the order string in payV2's form, cancelled by the user (6001) unless the run has the user pay it.
package com.gardeno.host

import android.app.Activity
import com.alipay.sdk.app.PayTask
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.net.URLDecoder

@Implements(PayTask::class)
class ShadowPayTask {

    @Implementation
    protected fun __constructor__(activity: Activity) {
    }

    @Implementation
    protected fun payV2(orderInfo: String, showLoading: Boolean): Map<String, String> {
        if (!paysNext) return mapOf("resultStatus" to "6001", "memo" to "用户中途取消", "result" to "")
        paysNext = false
        val order = orderInfo.split('&').associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val biz = JSONObject(order["biz_content"] ?: "{}")
        val response = JSONObject().put("code", "10000").put("msg", "Success").put("app_id", order["app_id"])
            .put("out_trade_no", biz.optString("out_trade_no")).put("total_amount", biz.optString("total_amount"))
            .put("trade_no", System.currentTimeMillis().toString())
        // Unlike Alipay's answer, this result carries no sign, only sign_type.
        val result = JSONObject().put("alipay_trade_app_pay_response", response).put("sign_type", order["sign_type"])
        return mapOf("resultStatus" to "9000", "memo" to "", "result" to result.toString())
    }

    companion object {
        @Volatile
        private var paysNext = false

        /** The user confirms the next order in the cashier. */
        fun userPaysNext() {
            paysNext = true
        }
    }
}
