/*
 * Holds one image as base64 text plus its local file path.
 */
package com.cl.core.web.bean

import java.io.Serializable

data class BaseWebImageBean(var base64:String,var localPath:String):Serializable
