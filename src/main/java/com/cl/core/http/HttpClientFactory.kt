/*
 * Builds OkHttp clients from a caller-given interceptor list, with connect and read timeouts in
 * seconds that default to 20 and 30.
 */
package com.cl.core.http

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient

class HttpClientFactory {
    //默认超时
    private val defaultConnectTimeout:Long = 20
    private val defaultReadTimeout:Long = 30
    fun getClient(interceptorList:ArrayList<Interceptor>, connectTime:Long = defaultConnectTimeout, readTime:Long = defaultReadTimeout):OkHttpClient{
        val clientBuilder = OkHttpClient.Builder()
        //添加所有拦截器
        for (interceptor in interceptorList){
            // Interceptors are added in list order, which is the order OkHttp runs them on each
            // call.
            clientBuilder.addInterceptor(interceptor)
        }
        clientBuilder.connectTimeout(connectTime,TimeUnit.SECONDS)
        clientBuilder.readTimeout(readTime,TimeUnit.SECONDS)
        // A new client is built on each call; nothing is cached here.
        return clientBuilder.build()
    }
}
