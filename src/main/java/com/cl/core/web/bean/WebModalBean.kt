/*
 * Mutable data class of five strings; equals, hashCode and copy use all five.
 */
package com.cl.core.web.bean

import java.io.Serializable

data class WebModalBean(var title: String,
                        var message: String,
                        var sureText: String,
                        var cancelText: String,
                        var imageSrc: String) : Serializable
