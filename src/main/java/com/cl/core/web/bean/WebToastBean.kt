/*
 * Mutable data class of two strings, writable by Java serialization.
 */
package com.cl.core.web.bean

import java.io.Serializable

data class WebToastBean(var message: String, var images: String) : Serializable
