/*
 * Serializable wrapper with just one field, orderNo, so it can travel as one extra.
 */
package com.gardeno.driver.bean

import java.io.Serializable

data class MatchOrderBean(
        //订单号
        var orderNo:String,
):Serializable
