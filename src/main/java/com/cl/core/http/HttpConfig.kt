/*
 * Singleton that gathers interceptors and builds OkHttp clients and Retrofit services from them.
 * Each client copies the interceptor list as it stands when built, so interceptors must be added
 * before the clients that need them are created; clients and services built earlier keep their old
 * set.
 */
package com.cl.core.http

import java.util.ArrayList

import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * 网络请求相关配置
 */

class HttpConfig private constructor(){

    // 静态内部类，实现单例
    private object HttpConfigHolder {
        val holder = HttpConfig()
    }


    companion object {
        val instance: HttpConfig = HttpConfig.HttpConfigHolder.holder
    }

    private val httpClientFactory = HttpClientFactory()

    private val retrofitFactory = RetrofitFactory()

    //添加的默认拦截器
    private var interceptorList: ArrayList<Interceptor> = ArrayList()

    //添加拦截器
    fun addInterceptor(interceptor: Interceptor){
        interceptorList.add(interceptor)
    }

    //获取默认client
    fun getDefaultClient(): OkHttpClient {
        return httpClientFactory.getClient(interceptorList)
    }

    /**
     * Uses the same interceptors as the default client, with caller-chosen timeouts in seconds.
     */
    fun createClient(connectTime:Long,readTime:Long):OkHttpClient{
        return httpClientFactory.getClient(interceptorList,connectTime,readTime)
    }

    /**
     * 未指定client时使用默认client
     */
    fun <T>getApiService(t:Class<T>,baseUrl:String,client: OkHttpClient = getDefaultClient()):T{
        // Kotlin evaluates the default client argument on each call, so leaving out client builds
        // a fresh client as well as a fresh Retrofit.
        return retrofitFactory.getRetrofit(baseUrl,client).create(t)
    }

}
