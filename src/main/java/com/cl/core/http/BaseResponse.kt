package com.cl.core.http

/**
 * 接口返回的统一格式；data may be null, on failures and on calls that return nothing.
 */
class BaseResponse<T>(override val code: String, override val msg: String, val data: T?) : IBaseResponse {

    /**
     * 是否请求成功
     */
    override fun isSucceed(): Boolean {
        // Exact string match; any other code, empty included, counts as failure.
        return code == HttpResponseCode.success
    }
}
