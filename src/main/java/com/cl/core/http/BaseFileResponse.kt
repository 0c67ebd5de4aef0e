/*
 * File response model whose isSucceed compares the fixed code with HttpResponseCode.success;
 * fileName is settable.
 */
package com.cl.core.http

class BaseFileResponse : IBaseResponse {
    override val code:String = "99999"

    override val msg:String = "系统异常，请稍后再试"

    //文件名
    var fileName:String = ""
    /**
     * 是否请求成功
     */
    override fun isSucceed(): Boolean {
        return code == HttpResponseCode.success
    }
}
