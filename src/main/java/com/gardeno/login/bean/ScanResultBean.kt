/*
 * Serializable holder of a driver's profile details; every field is mutable and non-null.
 */
package com.gardeno.login.bean

import java.io.Serializable

data class ScanResultBean(
    var level :Int,
    var phone :String,
    var name :String,
    var doneNumber :Int,
    var drivingYear :Int,
    var headPortrait :String,
    var jobNumber :String
) :Serializable
