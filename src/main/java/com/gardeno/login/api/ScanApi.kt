/*
 * Retrofit interface whose single POST sends a parameter map and returns an Observable wrapping a
 * string-keyed result map.
 */
package com.gardeno.login.api

import com.cl.core.http.BaseResponse
import io.reactivex.Observable
import java.util.HashMap
import java.util.WeakHashMap
import retrofit2.http.Body
import retrofit2.http.POST

interface ScanApi {
    @POST("confirm/user/getDriverInfoByQrcode")
    fun getDriverInfoByQrcode(@Body mParams: WeakHashMap<String, Any?>): Observable<BaseResponse<HashMap<String, Any>>>
}
