/*
 * Holds one parking order as mutable data: the customer, the driver, service type, status, planned
 * and actual pickup, parking and return places with coordinates kept as strings, the amount and
 * coupon, and times. Serializable lets an instance travel whole through Java serialization.
 */
package com.gardeno.driver.bean

import java.io.Serializable

/**
 * Every property is non-null with no default, so callers must supply all of them. Equality and
 * hashCode cover all fields, so changing a var changes an instance's hash.
 */
data class ParkingOrderBean(
    var userId: Long,
    var userName: String,
    var userPhone: String,
    var driverId: String,
    var driverPhone: String,
    var driverName: String,
    var serviceType: Int,
    var orderNo: String,
    var vehicleNumber: String,
    var planStartTime: String,
    var startTime: String,
    //取车地址和坐标
    var planGetVehicleLongitude: String,
    var planGetVehicleLatitude: String,
    var planGetVehicleAddress: String,
    var getVehicleLongitude: String,
    var getVehicleLatitude: String,
    var getVehicleAddress: String,


    //交易信息
    var amount: String,
    var couponId: String,
    var couponAmount: String,

    var orderStatus: Int,
    //停车地址和坐标
    var parkTime: String,
    var parkingAddress: String,
    var parkingLongitude: String,
    var parkingLatitude: String,

    //还车地址和坐标
    var planEndTime: String,
    var endTime: String,
    var returnAddress: String,
    var returnLongitude: String,
    var returnLatitude: String,

    //时间日期
    var createTime: String,
    var updateTime: String,
    var currentDesc: String,
    var brandName: String,
    var day: String,
    var distance: Double,
    var description: String
) : Serializable
