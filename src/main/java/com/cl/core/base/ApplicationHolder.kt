package com.cl.core.base

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * APP全局Context
 */
object ApplicationHolder {
    /**
     * Set in BaseApplication.onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var applicationContext: Context

    /** A debuggable build; only it writes request and response bodies to the device log. */
    val debuggable: Boolean
        get() = applicationContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
