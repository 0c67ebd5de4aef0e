/*
 * Loading indicator callbacks; showLoading is cancelable unless the caller passes false.
 */
package com.cl.core.http

interface INetListener {
    fun showLoading(cancelable: Boolean = true)
    fun hideLoading()
}
