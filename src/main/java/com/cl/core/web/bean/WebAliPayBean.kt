/*
 * Wraps only the Alipay order string in one Serializable object.
 */
package com.cl.core.web.bean

import java.io.Serializable

data class WebAliPayBean(var orderString: String):Serializable
