/*
 * Serializable car record; type is an Int code while the number and brandUrl are Strings.
 */
package com.gardeno.driver.bean

import java.io.Serializable

data class UserCarBean(
        //车牌号
        var number: String,
        //车辆类型
        var type: Int,
        //车辆类型图
        var brandUrl: String

) : Serializable
