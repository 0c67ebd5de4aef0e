/*
 * Extension helpers on strings and bytes: MD5 digests rendered as uppercase hex through hex(),
 * timestamp formatting, phone masking, and UTF-8 URL encoding and decoding that return an empty
 * string on empty input or on any exception.
 */
package com.cl.core.extend

import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date

/**
 * MD5加密
 */
fun String.md5(): String {
    val instance = MessageDigest.getInstance("MD5")
    // A 16-byte MD5 digest becomes 32 hex characters, two per byte.
    return instance.digest(toByteArray()).hex()
}

fun ByteArray.hex(): String {
    return joinToString("") {
        String.format("%02X", it)
    }
}

/**
 * 把时间戳格式化成月日时（24小时制）分
 */
fun String.formatTime(): String {
    val formats = SimpleDateFormat("MM月dd日 HH:mm")
    // The string must parse as epoch milliseconds; toLong throws here because nothing catches it.
    return formats.format(Date(toLong()))
}

/**
 * 手机号码加密
 */
fun String.encryptPhone(): String {
    // Replaces indexes 3 to 6, so 13812345678 becomes 138****5678; strings shorter than 7
    // characters make replaceRange throw.
    return this.replaceRange(3, 7, "****");
}

/**
 * url解码
 */
fun String.urlDecode(): String {
    if (isEmpty()) {
        return ""
    }
    try {
        return URLDecoder.decode(
            String(toByteArray(Charsets.UTF_8), Charsets.UTF_8),
            "UTF-8"
        )
    } catch (e: Exception) {
    }
    return ""
}

/**
 * url编码
 */
fun String.urlEncoded(): String {
    if (isEmpty()) {
        return ""
    }
    try {
        return URLEncoder.encode(
            String(toByteArray(Charsets.UTF_8), Charsets.UTF_8),
            "UTF-8"
        )
    } catch (e: Exception) {
    }
    return ""
}
