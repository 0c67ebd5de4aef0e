package com.cl.core.web.bean

import java.io.Serializable

/**回调结果实体*/
data class BaseWebResultBean(var result:String,var callbackName:String):Serializable
