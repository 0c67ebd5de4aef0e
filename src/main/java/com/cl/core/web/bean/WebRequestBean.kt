/*
 * Holds three strings and a map; serializing fails unless every map value is Serializable.
 */
package com.cl.core.web.bean

import java.io.Serializable

data class WebRequestBean(var url: String,
                          var type: String,
                          var data: HashMap<String, Any>,
                          var callbackName: String) : Serializable
