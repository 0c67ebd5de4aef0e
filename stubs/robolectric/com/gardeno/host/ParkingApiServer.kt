// Stand-in for the parking platform's driver API server (not in this repo): answers every HomeApi
// path in BaseResponse JSON, computed from the state the requests build up.
package com.gardeno.host

import com.cl.core.http.HttpResponseCode
import com.gardeno.driver.bean.ParkingOrderBean
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.Closeable
import java.lang.reflect.Modifier
import java.net.InetAddress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random
import java.util.concurrent.TimeUnit

class ParkingApiServer : Closeable {
    private class Order(
        val orderNo: String, val address: String, val planStartTime: Long,
        val distance: Double, val description: String, val amount: String, val userPhone: String = ""
    )

    private class Reply(val code: String, val msg: String, val data: Any? = null)

    private val gson = GsonBuilder().serializeNulls().create()
    private val random = Random()
    private val orders = LinkedHashMap<String, Order>()
    private val accepted = ArrayList<String>()
    private val codes = HashMap<String, String>()
    private val locations = ArrayList<Pair<String, String>>()
    private val signedOut = HashSet<String>()
    private var assigned = 0
    private var listen = false

    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val reply = handle(request)
                return MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                    .setBody(gson.toJson(reply))
            }
        }
        start(InetAddress.getByName("127.0.0.1"), 0)
    }

    val url: String = server.url("/parking-driver/").toString()

    val verifyCodes: Map<String, String> @Synchronized get() = HashMap(codes)
    val acceptedOrders: List<String> @Synchronized get() = ArrayList(accepted)
    val listening: Boolean @Synchronized get() = listen
    val syncedLocations: List<Pair<String, String>> @Synchronized get() = ArrayList(locations)

    @Synchronized
    fun addOrder(
        orderNo: String, address: String, planStartTime: Long,
        distance: Double = 1.0, description: String = "", amount: String = "0"
    ) {
        orders[orderNo] = Order(orderNo, address, planStartTime, distance, description, amount)
    }

    fun takeRequest(): RecordedRequest =
        server.takeRequest(5, TimeUnit.SECONDS) ?: throw IllegalStateException("no request within 5 s")

    override fun close() = server.shutdown()

    private fun ok(data: Any? = null) = Reply(HttpResponseCode.success, "success", data)

    private fun open() = orders.values.filter { it.orderNo !in accepted }

    @Synchronized
    private fun handle(request: RecordedRequest): Reply {
        val token = request.getHeader("token")
        if (token.isNullOrEmpty()) return Reply("10022", "请先登录")
        if (token in signedOut) return Reply("10023", "登录已失效")
        val body = runCatching { gson.fromJson(request.body.clone().readUtf8(), JsonObject::class.java) }
            .getOrNull() ?: JsonObject()
        fun str(key: String): String? = body.get(key)?.takeIf { it.isJsonPrimitive }?.asString
        fun int(key: String, def: Int) = str(key)?.toDoubleOrNull()?.toInt() ?: def
        fun page(list: List<Order>): Map<String, Any> {
            val num = int("pageNum", 1).coerceAtLeast(1)
            val size = int("pageSize", 10).coerceAtLeast(0)
            return mapOf("totalCount" to list.size, "pageData" to list.drop((num - 1) * size).take(size).map(::bean))
        }
        return when (request.path.orEmpty().substringBefore('?').substringAfter("/parking-driver/")) {
            "confirm/driver/setAliasAndTag" -> ok()
            "confirm/driver/synDriverLoc" -> {
                val lat = str("planGetVehicleLatitude")
                val lng = str("planGetVehicleLongitude")
                if (lat != null && lng != null) locations += lat to lng
                ok()
            }
            "confirm/driver/startListenOrder" -> { listen = true; ok() }
            "confirm/driver/lastOrderOrCancel" -> {
                val order = if (listen) open().firstOrNull() else null
                if (order == null) Reply("20001", "暂无匹配订单") else {
                    accepted += order.orderNo
                    listen = false
                    ok(mapOf("orderNo" to order.orderNo))
                }
            }
            "confirm/driver/driverCancelListenOrder" -> { listen = false; ok() }
            "confirm/driver/planStopVehicleList" -> ok(page(open()))
            "confirm/driver/planStopVehicleConfirm" -> {
                val no = str("orderNo")
                if (no == null || no !in orders || no in accepted) Reply("20002", "订单已被接走")
                else { accepted += no; ok() }
            }
            "confirm/driver/assignOrderValid" -> {
                val phone = str("phone").orEmpty()
                if (!phone.matches(Regex("\\d{11}"))) Reply("20003", "手机号格式不正确") else {
                    codes[phone] = String.format("%06d", random.nextInt(1_000_000))
                    ok()
                }
            }
            "confirm/driver/assignOrderConfirm" -> {
                val phone = str("phone").orEmpty()
                val code = str("verifyCode")
                if (code.isNullOrEmpty() || codes[phone] != code) Reply("20004", "验证码错误") else {
                    codes.remove(phone)
                    val no = "A" + ++assigned
                    orders[no] = Order(no, "", System.currentTimeMillis(), 0.0, "", "0", phone)
                    accepted += no
                    ok()
                }
            }
            "confirm/driver/order/list/inProgress" -> ok(page(accepted.mapNotNull { orders[it] }))
            "confirm/driver/getDriverTodayOrderData" -> ok(mapOf(
                "getOrderTime" to 0.0,
                "todayOrders" to accepted.size.toString(),
                "totalAmt" to accepted.sumOf { orders[it]?.amount?.toDoubleOrNull() ?: 0.0 }
            ))
            "confirm/driver/loginout" -> { signedOut += token; ok() }
            else -> Reply("40400", "接口不存在")
        }
    }

    /** Every ParkingOrderBean field: strings "", numbers 0, then the order's own values. */
    private fun bean(o: Order): Map<String, Any> =
        ParkingOrderBean::class.java.declaredFields.filter { !Modifier.isStatic(it.modifiers) }
            .associate { f ->
                f.name to when (f.type) {
                    String::class.java -> ""
                    java.lang.Double.TYPE -> 0.0
                    else -> 0
                }
            } + mapOf(
            "orderNo" to o.orderNo,
            "userPhone" to o.userPhone,
            "planStartTime" to o.planStartTime.toString(),
            "planGetVehicleAddress" to o.address,
            "amount" to o.amount,
            "day" to SimpleDateFormat("MM月dd日").format(Date(o.planStartTime)),
            "distance" to o.distance,
            "description" to o.description
        )
}
