/*
 * Wraps a single mutable string in a serializable data class.
 */
package com.cl.core.web.bean

import java.io.Serializable

data class WebPickerResultBean(var data: String) : Serializable
