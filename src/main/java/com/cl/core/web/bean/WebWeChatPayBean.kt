/*
 * Holds six mutable strings; the first is backquoted because package is a Kotlin keyword, and Java
 * callers reach it through getPackage.
 */
package com.cl.core.web.bean

import java.io.Serializable

data class WebWeChatPayBean(var `package`: String,
                            var sign: String,
                            var partnerid: String,
                            var prepayid: String,
                            var noncestr: String,
                            var timestamp: String) : Serializable
