/*
 * Plain Serializable value holding a driver's order figures; todayOrders is a String while
 * getOrderTime and totalAmt are Doubles.
 */
package com.gardeno.driver.bean

import java.io.Serializable

data class DriverOrderDataBean(var getOrderTime:Double,var todayOrders:String,var totalAmt:Double):Serializable
