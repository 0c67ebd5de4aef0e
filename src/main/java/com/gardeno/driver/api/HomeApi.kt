/*
 * Declares the driver-side Retrofit POST endpoints. Each one sends its parameter map as the
 * request body and returns an RxJava Observable of BaseResponse wrapping the result type. Retrofit
 * sends a request only when its Observable is subscribed.
 */
package com.gardeno.driver.api

import com.cl.core.http.BaseResponse
import com.gardeno.driver.bean.DriverOrderDataBean
import com.gardeno.driver.bean.MatchOrderBean
import com.gardeno.driver.bean.PageListBean
import com.gardeno.driver.bean.ParkingOrderBean
import com.gardeno.driver.bean.PayResultBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import java.util.HashMap
import java.util.WeakHashMap

interface HomeApi {
	@POST("confirm/driver/setAliasAndTag")
	fun setAliasAndTag(
		@Body mParams: WeakHashMap<String, Any>
	): Observable<BaseResponse<String>>

	@POST("confirm/driver/synDriverLoc")
	fun syncDriverLocation(
		@Body mParams: WeakHashMap<String, Any>
	): Observable<BaseResponse<String>>

	@POST("confirm/driver/getDriverTodayOrderData")
	fun getDriverTodayOrderData(
		@Body mParams: WeakHashMap<String, Any>
	): Observable<BaseResponse<DriverOrderDataBean>>

	@POST("confirm/driver/startListenOrder")
	fun startListenOrder(
		@Body mParams: WeakHashMap<String, Any>
	): Observable<BaseResponse<String>>

	/**
	 * Posts to lastOrderOrCancel. The response data is nullable, so a response can carry no
	 * matched order.
	 */
	@POST("confirm/driver/lastOrderOrCancel")
	fun listenOrder(
		@Body mParams: WeakHashMap<String, Any>
	): Observable<BaseResponse<MatchOrderBean?>>

	@POST("confirm/driver/driverCancelListenOrder")
	fun driverCancelListenOrder(
		@Body mParams: WeakHashMap<String, Any>
	): Observable<BaseResponse<String>>

	/**
	 * Returns one page of ParkingOrderBean, the same item type that OrderChooseAdapter shows.
	 */
	@POST("confirm/driver/planStopVehicleList")
	fun planStopVehicleList(
		@Body mParams: WeakHashMap<String, Any>
	): Observable<BaseResponse<PageListBean<ParkingOrderBean>>>

	@POST("confirm/driver/planStopVehicleConfirm")
	fun planStopVehicleConfirm(
		@Body mParams: WeakHashMap<String, Any>
	): Observable<BaseResponse<String>>

	@POST("confirm/driver/assignOrderValid")
	fun assignOrderValid(
		@Body mParams: WeakHashMap<String, Any>
	): Observable<BaseResponse<String>>

	@POST("confirm/driver/assignOrderConfirm")
	fun assignOrderConfirm(
		@Body mParams: WeakHashMap<String, Any>
	): Observable<BaseResponse<String>>

	/**
	 * Takes a plain HashMap, where the other endpoints take a WeakHashMap, and returns a
	 * PayResultBean for the payOrder request.
	 */
	@POST("confirm/order/payOrder")
	fun buyAliPayIntegral(
		@Body mParams: HashMap<String, Any>
	): Observable<BaseResponse<PayResultBean>>

	/**
	 * Returns in-progress orders in the same paged ParkingOrderBean shape as planStopVehicleList.
	 */
	@POST("confirm/driver/order/list/inProgress")
	fun getOrderListInProgress(
		@Body mParams: WeakHashMap<String, Any>
	): Observable<BaseResponse<PageListBean<ParkingOrderBean>>>

	@POST("confirm/driver/loginout")
	fun logout(
		@Body mParams: WeakHashMap<String, Any>
	): Observable<BaseResponse<String>>
}
