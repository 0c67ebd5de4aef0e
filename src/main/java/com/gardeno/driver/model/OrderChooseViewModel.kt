/*
 * Loads a paged list of parking orders and confirms one of them, exposing the results through
 * LiveData. planStopVehicleList fetches the first page and resets the page counter, while
 * loadMorePlanStopVehicleList fetches the page after pageIndex. The two share pageIndex, so the
 * first-page call should come before any load-more call. Each fetch posts only the page it
 * received to orderList, and load tells whether more pages remain.
 */
package com.gardeno.driver.model

import androidx.lifecycle.MutableLiveData
import com.cl.core.base.BaseViewModel
import com.cl.core.http.BaseHttpHostHolder
import com.cl.core.http.HttpConfig
import com.gardeno.driver.api.HomeApi
import com.gardeno.driver.bean.ParkingOrderBean
import java.util.WeakHashMap

class OrderChooseViewModel : BaseViewModel() {

    val orderList = MutableLiveData<ArrayList<ParkingOrderBean>>()
    val load = MutableLiveData<Boolean>()
    val plan = MutableLiveData<Boolean>()

    /**
     * Last page loaded; it changes only inside the success callbacks, so a failed request leaves
     * it as it was.
     */
    var pageIndex = 1
    private val pageSize = 20

    /**
     * 获取订单列表
     */
    fun planStopVehicleList() {
        val apiService = HttpConfig.instance.getApiService(HomeApi::class.java, BaseHttpHostHolder.host)
        val params = WeakHashMap<String, Any>()
        params["pageNum"] = 1
        params["pageSize"] = pageSize
        apiService.planStopVehicleList(params)
                .dispatchDefault().subscribeNext(onSuccess = {
                    pageIndex = 1
                    if (it.data != null) {
                        orderList.postValue(it.data?.pageData)
                        // Elvis binds tighter than <, so a null total count compares as 0 and
                        // gives false; with a total of 45, 20 < 45 is true.
                        load.postValue(pageSize < it.data?.totalCount ?: 0)
                    }
                })
    }

    fun loadMorePlanStopVehicleList() {
        val apiService = HttpConfig.instance.getApiService(HomeApi::class.java, BaseHttpHostHolder.host)
        val params = WeakHashMap<String, Any>()
        params["pageNum"] = pageIndex + 1
        params["pageSize"] = pageSize
        apiService.planStopVehicleList(params)
                .dispatchDefault().subscribeNext(onSuccess = {
                    pageIndex++
                    if (it.data != null) {
                        orderList.postValue(it.data?.pageData)
                        // After page 3 with a total of 45, 3 * 20 = 60 is not below 45, so load
                        // becomes false.
                        load.postValue(pageIndex * pageSize < it.data?.totalCount ?: 0)
                    }
                })
    }

    /**
     * Only a successful confirm posts to plan; a failure posts nothing here.
     */
    fun planStopVehicleConfirm(orderNo: String) {
        val apiService = HttpConfig.instance.getApiService(HomeApi::class.java, BaseHttpHostHolder.host)
        val params = WeakHashMap<String, Any>()
        params["orderNo"] = orderNo
        apiService.planStopVehicleConfirm(params)
                .dispatchDefault()
                .subscribeNext(onSuccess = {
                    plan.postValue(true)
                })
    }

}
