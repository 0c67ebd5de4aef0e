/*
 * Builds a Retrofit instance over a given OkHttp client and base URL, parsing bodies with Gson and
 * returning calls as RxJava 2 types.
 */
package com.cl.core.http

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitFactory {
    
    /**
     * A new Retrofit is built on each call; a base URL with a path must end in a slash or Retrofit
     * rejects it.
     */
    fun getRetrofit(baseUrl:String,client: OkHttpClient):Retrofit{
        return Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}
