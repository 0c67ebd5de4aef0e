/*
 * Pairs a type string with a list; serializing succeeds only if every list element is
 * Serializable.
 */
package com.cl.core.web.bean

import java.io.Serializable

data class WebPickerBean(var type: String, var range: List<Any>) : Serializable
