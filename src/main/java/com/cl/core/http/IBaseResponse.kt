/*
 * Contract for response models: a code, a message and a success check defined by implementations.
 */
package com.cl.core.http

interface IBaseResponse {

    val code: String

    val msg: String

    /**
     * 是否请求成功
     */
    fun isSucceed():Boolean
}
