/*
 * Adds signing and identity headers to each request passing through the OkHttp chain. The device
 * value pairs a fresh random UUID with a fixed 0, and the user and token headers are added only
 * while an account is logged in.
 */
package com.gardeno.parking

import com.cl.core.extend.md5
import com.cl.core.util.AccountHelper
import okhttp3.Interceptor
import okhttp3.Response
import java.util.UUID

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        val uuid = UUID.randomUUID()
        val deviceInfo = "$uuid,0"
        val timeLong = System.currentTimeMillis().toString()
        // Request signature: md5 of device info, timestamp and app key
        val confirmInfo = "$deviceInfo-$timeLong-$appKey".md5().lowercase()
        requestBuilder.apply {
            addHeader("device-Info", deviceInfo)
            addHeader("timestamp", timeLong)
            addHeader("confirm-info", confirmInfo)
            if (AccountHelper.instance.isLogin()) {
                // The !! throws if isLogin reports true while the user id or token is null.
                addHeader("user-id", AccountHelper.instance.getUserId()!!)
                addHeader("token", AccountHelper.instance.getToken()!!)
            }
        }

        return chain.proceed(requestBuilder.build())
    }
}

const val appKey = "YOUR_APP_KEY"
