/*
 * Drives the driver's automatic order listening. Starting marks the account as listening and tells
 * the server; on success it starts a five-second timer that polls for a matched order. The first
 * successful poll clears the listening flag, stops the timer and publishes the match. Cancelling
 * clears the flag and stops the timer the same way, but publishes no match. Results reach the UI
 * only through the LiveData fields, posted from the request callbacks, and the two fetch methods
 * at the end run independently of the listening state.
 */
package com.gardeno.driver.model

import androidx.lifecycle.MutableLiveData

import com.cl.core.base.BaseViewModel
import com.cl.core.extend.showPromptMessage
import com.cl.core.http.BaseHttpHostHolder
import com.cl.core.http.HttpConfig
import com.cl.core.util.AccountHelper
import com.gardeno.driver.api.HomeApi
import com.gardeno.driver.bean.DriverOrderDataBean
import com.gardeno.driver.bean.MatchOrderBean
import com.gardeno.driver.bean.ParkingOrderBean

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.WeakHashMap
import java.util.concurrent.TimeUnit

class AutoListenViewModel : BaseViewModel() {
    val listen = MutableLiveData<Boolean>()
    val orderData = MutableLiveData<DriverOrderDataBean>()
    val matchOrder = MutableLiveData<MatchOrderBean>()
    val progressOrder = MutableLiveData<ArrayList<ParkingOrderBean>>()

    //开始接单
    fun startListenOrder() {
        // The flag is set before the request is sent, so it reads true while the start call is
        // still pending, and also if that call fails.
        AccountHelper.getInstance().setStartListener(true)
        val api = HttpConfig.instance.getApiService(HomeApi::class.java, BaseHttpHostHolder.host)
        val map = WeakHashMap<String, Any>()
        api.startListenOrder(map).dispatchDefault().subscribeNext(onSuccess = {
            listen.postValue(true)
            heartBeatMatching()
        })
    }

    //接单匹配
    private fun listenOrder() {
        val api = HttpConfig.instance.getApiService(HomeApi::class.java, BaseHttpHostHolder.host)
        val map = WeakHashMap<String, Any>()
        // A success ends the listening cycle: the timer is disposed so no further polls are sent,
        // and the matched order goes to observers.
        api.listenOrder(map).dispatchDefault().subscribeNext(onSuccess = {
            AccountHelper.getInstance().setStartListener(false)
            heartBeat?.dispose()
            matchOrder.postValue(it.data)
        }, onFail = {
        })
    }

    //接单匹配启动心跳
    private val heartBeatIntervalTime = 5L
    private var heartBeat: Disposable? = null
    private fun heartBeatMatching() {
        // Observable.interval emits its first tick only after one full period, so the first poll
        // goes out about 5 seconds after the start call succeeds, and then every 5 seconds after
        // that.
        heartBeat = Observable.interval(heartBeatIntervalTime, TimeUnit.SECONDS).dispatchDefault().subscribeNext(
            onNext = {
                listenOrder()
            }
        )
    }

    //停止匹配订单
    fun cancelListen() {
        AccountHelper.getInstance().setStartListener(false)
        heartBeat?.dispose()
        val api = HttpConfig.instance.getApiService(HomeApi::class.java, BaseHttpHostHolder.host)
        val map = WeakHashMap<String, Any>()
        api.driverCancelListenOrder(map).dispatchDefault().subscribeNext(onSuccess = {

        })
    }
    private val pageSize = 99

    //获取进行中的订单
    fun getOrderListInProgress() {
        val api = HttpConfig.instance.getApiService(HomeApi::class.java, BaseHttpHostHolder.host)
        val map = WeakHashMap<String, Any>()
        map["pageNum"] = 1
        map["pageSize"] = pageSize

        api.getOrderListInProgress(map).dispatchDefault().subscribeNext(onSuccess = {
            it.data?.pageData?.let { list ->
                if (list.size > 0) {
                    progressOrder.postValue(list)
                }
            }
        })
    }

    //今日订单数据
    fun getDriverTodayOrderData() {
        val api = HttpConfig.instance.getApiService(HomeApi::class.java, BaseHttpHostHolder.host)
        val map = WeakHashMap<String, Any>()
        api.getDriverTodayOrderData(map).dispatchDefault().subscribeNext(onError = {
            showPromptMessage(it.message.toString())
        }, onSuccess = {
            orderData.postValue(it.data)
        }, onFail = {
            showPromptMessage(it.msg)
        })
    }
}
