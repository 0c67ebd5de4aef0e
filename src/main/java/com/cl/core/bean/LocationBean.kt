package com.cl.core.bean

import java.io.Serializable

/**
 * 定位信息
 */
data class LocationBean(var address: String, var latitude: String, var longitude: String) :
    Serializable
