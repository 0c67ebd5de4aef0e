/*
 * Pairs a string with a map whose values must be Serializable to serialize.
 */
package com.cl.core.web.bean

import java.io.Serializable

data class WebRouterBean(var url: String, var data: HashMap<String, Any>) : Serializable
