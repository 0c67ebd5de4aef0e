/*
 * Mutable data class of four strings, writable by Java serialization.
 */
package com.cl.core.web.bean

import java.io.Serializable

data class WebCallBean(var cancelText: String, var sureText: String, var phoneNumber: String, var message: String) : Serializable
