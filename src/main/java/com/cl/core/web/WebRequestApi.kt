/*
 * Declares two Retrofit POST calls whose URL path is given at call time; encoded = true inserts it
 * unescaped so slashes stay path separators, and one variant also sends a map as the body.
 */
package com.cl.core.web

import com.cl.core.http.BaseResponse

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface WebRequestApi {

    /**
     * 给Api服务发送post请求
     */
    @POST("{path}")
    fun webRequestPostData(
        @Path(value = "path", encoded = true) path: String,
        @Body mParams: HashMap<String, Any>,
    ): Observable<BaseResponse<Any>>

    /**
     * 给Api服务发送post请求
     */
    @POST("{path}")
    fun webRequestPostNone(@Path(value = "path", encoded = true) path: String): Observable<BaseResponse<Any>>
}
