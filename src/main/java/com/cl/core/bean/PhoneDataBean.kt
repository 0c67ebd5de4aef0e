/*
 * Pairs a token string with an integer user id in a mutable data class.
 */
package com.cl.core.bean

data class PhoneDataBean(var token: String, var userId: Int)
