package com.cl.core.base

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.cl.core.http.HttpConfig
import okhttp3.logging.HttpLoggingInterceptor

open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        ARouter.init(this)
        // Assigned before initApp so subclasses can read the context there.
        ApplicationHolder.applicationContext = this
        HttpConfig.instance.apply {
            // Full request and response bodies are logged in a debuggable build only; a release
            // build logs no call, so no login, token or personal data reaches the device log.
            addInterceptor(HttpLoggingInterceptor().apply {
                level = if (ApplicationHolder.debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            })
        }
        initApp()
    }

    override fun onTerminate() {
        super.onTerminate()
        ARouter.getInstance().destroy()
    }

    open fun initApp() {}
}
