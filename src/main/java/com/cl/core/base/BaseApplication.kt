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
            // BODY level logs full request and response bodies for every call.
            addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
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
