package com.cl.core.base

import android.content.Context

/**
 * APP全局Context
 */
object ApplicationHolder {
    /**
     * Set in BaseApplication.onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var applicationContext: Context
}
