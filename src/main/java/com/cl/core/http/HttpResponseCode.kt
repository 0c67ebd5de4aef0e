/*
 * Holds the code string that BaseFileResponse.isSucceed compares against to detect success.
 */
package com.cl.core.http

object HttpResponseCode {
    
    /**
     * 请求成功
     */
    const val success = "00000"
}
