/*
 * Holds the home screen's state: login status, user data, tab titles and drawer entries are posted
 * to LiveData for the UI to observe. Logging out clears the local account whether the server call
 * succeeds or fails, then republishes the logged-out state. The other calls register a push alias
 * and tag with the server and, once started, report the driver's stored location every ten seconds
 * while logged in.
 */
package com.gardeno.driver.model

import androidx.lifecycle.MutableLiveData

import com.cl.core.base.BaseViewModel
import com.cl.core.bean.UserDataBean
import com.cl.core.http.BaseHttpHostHolder
import com.cl.core.http.HttpConfig
import com.cl.core.util.AccountHelper
import com.gardeno.driver.R
import com.gardeno.driver.api.HomeApi
import com.gardeno.driver.bean.HomeDrawerOptionBean

import io.reactivex.Observable

import java.util.WeakHashMap
import java.util.concurrent.TimeUnit

class HomeViewModel : BaseViewModel() {
    val logout = MutableLiveData<Boolean>()
    val login = MutableLiveData<Boolean>()
    val userInfo = MutableLiveData<UserDataBean>()
    val tabData = MutableLiveData<ArrayList<String>>()
    val drawerData = MutableLiveData<ArrayList<HomeDrawerOptionBean>>()
    val cancelLocation = MutableLiveData<Long>()

    //退出登录
    fun logout() {
        val api = HttpConfig.instance.getApiService(HomeApi::class.java, BaseHttpHostHolder.host)
        val map = WeakHashMap<String, Any>()
        // Both callbacks run the same steps, so the device ends up logged out even if the server
        // rejects the request. User data is read after the local logout, so observers get its
        // post-logout value.
        api.logout(map).dispatchDefault().subscribeNext(onSuccess = {
            AccountHelper.getInstance().logout()
            this.logout.postValue(true)
            login.postValue(false)
            userInfo.postValue(AccountHelper.getInstance().getUserData())
        }, onFail = {
            AccountHelper.getInstance().logout()
            this.logout.postValue(true)
            login.postValue(false)
            userInfo.postValue(AccountHelper.getInstance().getUserData())
        })
    }


    fun checkLogin() {
        login.postValue(AccountHelper.getInstance().isLogin())
        userInfo.postValue(AccountHelper.getInstance().getUserData())
    }

    fun initHomeData() {
        tabData.postValue(arrayListOf("自动听单", "挑选订单", "指派订单"))
        drawerData.postValue(
            arrayListOf(
                HomeDrawerOptionBean("我的订单", R.drawable.home_ic_drawer_order, "/pages/myOrder/index"),
                HomeDrawerOptionBean("我的钱包", R.drawable.home_ic_drawer_wallet, "/pages/MyWallet/index"),
                HomeDrawerOptionBean("专属客服", R.drawable.home_ic_drawer_service, ""),
                HomeDrawerOptionBean("常见问题", R.drawable.home_ic_drawer_question, "/pages/questions/index")
            )
        )
    }

    fun setAliasAndTag(alias: String, tag: String) {
        val api = HttpConfig.instance.getApiService(HomeApi::class.java, BaseHttpHostHolder.host)
        val map = WeakHashMap<String, Any>()
        map["alias"] = alias
        map["tag"] = tag
        // The description is fixed, and only the alias and tag vary between calls.
        map["description"] = "司机端"
        api.setAliasAndTag(map).dispatchDefault().subscribeNext(onSuccess = {
        })
    }

    private fun syncDriverLocation() {
        val api = HttpConfig.instance.getApiService(HomeApi::class.java, BaseHttpHostHolder.host)
        val map = WeakHashMap<String, Any>()
        val location = AccountHelper.getInstance().getUserLocation()
        // With no stored location the request is still sent, just without the two coordinate
        // fields.
        location?.let {
            map["planGetVehicleLatitude"] = it.latitude
            map["planGetVehicleLongitude"] = it.longitude
        }
        api.syncDriverLocation(map).dispatchDefault().subscribeNext(onSuccess = {

        })
    }

    val intervalTime = 10L
    fun intervalDriverLocation() {
        // The login check runs on each tick, so after a logout the timer keeps running but sends
        // nothing until the user logs in again.
        Observable.interval(intervalTime, TimeUnit.SECONDS).dispatchDefault().subscribeNext(
            onNext = {
                if (AccountHelper.getInstance().isLogin()) {
                    syncDriverLocation()
                }
            }
        )
    }
}
