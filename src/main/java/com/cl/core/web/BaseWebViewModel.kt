/*
 * Sends page-issued requests to the API host through WebRequestApi and passes the JSON response or
 * the error back to the page's window.nativeCallback functions, using the WebView registered with
 * setWeb. The request url and parameters are adjusted in place before the call is built.
 */
package com.cl.core.web

import android.util.Log
import android.webkit.WebView
import com.cl.core.base.ApplicationHolder
import com.cl.core.base.BaseViewModel
import com.cl.core.extend.toBase64
import com.cl.core.extend.urlDecode
import com.cl.core.http.BaseHttpHostHolder
import com.cl.core.http.BaseResponse
import com.cl.core.http.HttpConfig
import com.cl.core.web.bean.BaseWebInfoBean
import com.cl.core.web.bean.WebRequestBean
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BaseWebViewModel : BaseViewModel(){

    /**
     * Must be set by setWeb before any callback runs, or nativeCallback fails on the uninitialised
     * property.
     */
    private lateinit var web: WebView

    fun webRequest(infoBean: BaseWebInfoBean<WebRequestBean>){
        val apiService = HttpConfig.instance.getApiService(WebRequestApi::class.java,BaseHttpHostHolder.host)
        infoBean.data?.let { requestBean ->
            if (requestBean.url.startsWith(prefix = "/")){
                requestBean.url = requestBean.url.drop(1)
            }
            requestBean.data?.let { params ->
                // 本地图片路径作为头像文件上传
                if (params["localPath"] != null && params["headImgFile"] == null){
                    params["headImgFile"] = params["localPath"] as String
                }
                // localPath has been copied into headImgFile only when headImgFile was absent, and
                // headImgFile is then converted with toBase64 in either case.
                if (params["headImgFile"] != null){
                    params["headImgFile"] = (params["headImgFile"] as String).toBase64()
                }
            }
        }
        val observable = buildRequest(infoBean,apiService)
        // The first lambda handles errors and sends the error object as JSON to the fail callback.
        observable.dispatchDefault().subscribeNext({
            Logger.i(it.message.toString())
            nativeCallback(infoBean.failCallbackName,Gson().toJson(it))
        }, onNext = {
            var result = Gson().toJson(it)
            if (ApplicationHolder.debuggable) Log.i("BaseJsService", "webRequest: $result")
            if (result.contains("orderString")){
                // A response containing orderString is URL-decoded as one whole JSON string before
                // it is returned.
                result = result.urlDecode()
            }
            nativeCallback(infoBean.successCallbackName,result)
        })
    }

    private fun buildRequest(infoBean: BaseWebInfoBean<WebRequestBean>,apiService:WebRequestApi):Observable<BaseResponse<Any>>{
        // Posts with the parameter map when one exists, otherwise with no body; both branches
        // require data and its url to be non-null.
        return when(infoBean.data?.data!=null){
            true->{
                apiService.webRequestPostData(infoBean.data?.url!!,infoBean.data?.data!!)
            }
            else->{
                apiService.webRequestPostNone(infoBean.data?.url!!)
            }
        }
    }

    fun setWeb(web: WebView){
        this.web = web
    }

    fun nativeCallback(functionName:String,value:String){
        if (ApplicationHolder.debuggable) Log.i("BaseJsService", "webResult: $value")
        GlobalScope.launch(Dispatchers.Main){
            // Unlike the fragment's accessor, this appends the name after a dot, so it must be a
            // plain identifier.
            val url:String = "javascript:window.nativeCallback."+functionName+"("+value+")"
            web.loadUrl(url)
        }
    }

}
