/*
 * Drives a phone verification flow for assigning an order: first request a code, then submit the
 * phone with that code. Requesting a code starts a local countdown and disables the verify button
 * at once, whether or not the request succeeds, and only the countdown re-enables it. Results come
 * back as message LiveData. A successful submit also signals reset and passes the phone number to
 * confirm.
 */
package com.gardeno.driver.model

import androidx.lifecycle.MutableLiveData
import com.cl.core.base.BaseViewModel
import com.cl.core.http.BaseHttpHostHolder
import com.cl.core.http.HttpConfig
import com.gardeno.driver.api.HomeApi
import io.reactivex.Observable
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit

class OrderDesignateViewModel : BaseViewModel() {

    val reset = MutableLiveData<Boolean>()
    val verify = MutableLiveData<Boolean>()
    val verifyMessage = MutableLiveData<String>()
    val submitMessage = MutableLiveData<String>()
    val countdown = MutableLiveData<String>()
    val confirm = MutableLiveData<String>()

    private val countdownMax = 60L

    fun assignOrderValid(phone: String) {
        // The countdown starts before the request is sent, so a failed request still keeps the
        // button locked for the full period.
        verifyCountdown()
        verify.postValue(false)
        val apiService = HttpConfig.instance.getApiService(HomeApi::class.java, BaseHttpHostHolder.host)
        val params = WeakHashMap<String, Any>()
        params["phone"] = phone
        apiService.assignOrderValid(params)
                .dispatchDefault().subscribeNext(onSuccess = {
                    verifyMessage.postValue("")
                }, onFail = {
                    verifyMessage.postValue(it.msg)
                })
    }

    // Ticks once per second for countdownMax seconds, then re-enables the verify button
    private fun verifyCountdown() {
        // Emits 1 through 60 with the first tick at once, so the label counts from 59s down to 0s
        // before completion restores it.
        Observable.intervalRange(1, countdownMax, 0, 1, TimeUnit.SECONDS)
                .dispatchDefault().subscribeNext(onNext = {
                    countdown.postValue("重新获取(${countdownMax - it}s)")
                }, onComplete = {
                    countdown.postValue("获取验证码")
                    verify.postValue(true)
                })
    }

    fun assignOrderConfirm(phone: String, verifyCode: String) {
        val apiService = HttpConfig.instance.getApiService(HomeApi::class.java, BaseHttpHostHolder.host)
        val params = WeakHashMap<String, Any>()
        params["phone"] = phone
        params["verifyCode"] = verifyCode
        apiService.assignOrderConfirm(params)
                .dispatchDefault().subscribeNext(onSuccess = {
                    submitMessage.postValue("")
                    reset.postValue(true)
                    confirm.postValue(phone)
                }, onFail = {
                    submitMessage.postValue(it.msg)
                })
    }

}
