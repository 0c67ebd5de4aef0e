/*
 * Top-level String constants for push tags, each value spelled exactly like its constant name.
 */
package com.gardeno.driver.bean

const val DriverListenning ="DriverListenning"//听单通知司机

const val DriverNoListenning ="DriverNoListenning"

const val DriverWorking="DriverWorking"//司机工作中
