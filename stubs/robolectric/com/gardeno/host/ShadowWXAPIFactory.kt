// Stand-in for the WeChat app that IWXAPI.sendReq hands a pay request to (the SDK finds no WeChat here): the
// API the factory makes keeps the SDK's own parts, but a pay request is answered as WeChat does, by opening the
// app's <package>.wxapi.WXPayEntryActivity with a PayResp signed with the SDK's own check sum, before the request
// returns (the run plays the user at once); cancelled by the user (-2) unless the run has the user pay (0).
package com.gardeno.host

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.robolectric.Robolectric
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.Proxy
import com.tencent.mm.opensdk.channel.a.a as WeChatMessage

@Implements(WXAPIFactory::class)
class ShadowWXAPIFactory {

    companion object {
        @Volatile
        private var paysNext = false

        /** The user pays the next request in WeChat. */
        fun userPaysNext() {
            paysNext = true
        }

        @JvmStatic
        @Implementation
        fun createWXAPI(context: Context, appId: String, checkSignature: Boolean, launchMode: Int): IWXAPI {
            val sdk = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplV10").getDeclaredConstructor(
                Context::class.java, String::class.java, Boolean::class.java, Int::class.java
            ).apply { isAccessible = true }.newInstance(context, appId, checkSignature, launchMode)
            return Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, method, args ->
                val req = args?.singleOrNull()
                // A PayReq always gets true here, even when its checkArgs fails or no WeChat is
                // installed; the real API then returns false.
                if (method.name == "sendReq" && req is PayReq) answer(context.applicationContext)
                else method.invoke(sdk, *(args ?: arrayOf()))
            } as IWXAPI
        }

        private fun answer(app: Context): Boolean {
            val resp = PayResp().apply { errCode = if (paysNext) BaseResp.ErrCode.ERR_OK else BaseResp.ErrCode.ERR_USER_CANCEL }
            paysNext = false
            val wx = ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME
            val intent = Intent().setClassName(app, app.packageName + ".wxapi.WXPayEntryActivity")
                .putExtras(Bundle().also { resp.toBundle(it) })
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT).putExtra(ConstantsAPI.APP_PACKAGE, wx)
                .putExtra(ConstantsAPI.CHECK_SUM, WeChatMessage.a(null, Build.SDK_INT, wx))
            @Suppress("UNCHECKED_CAST")
            val entry = Class.forName(intent.component!!.className) as Class<Activity>
            Robolectric.buildActivity(entry, intent).setup()
            return true
        }
    }
}
