/*
 * Sets up app-wide services at startup: crash capture, title bar text colour and size, an
 * interceptor that adds signed headers to HTTP requests, and the API host, bundled web entry page
 * and version string.
 */
package com.gardeno.parking

import com.cl.core.base.BaseApplication
import com.cl.core.extend.color
import com.cl.core.http.BaseHttpHostHolder
import com.cl.core.http.HttpConfig
import com.cl.core.util.CrashUtil
import com.cl.titlelayout.widget.TitleLayoutConfig

class CustomApplication : BaseApplication() {

    override fun initApp() {
        CrashUtil.instance.init(this)
        TitleLayoutConfig.initTitleConfig(color(R.color.color_text_main), 17)
        HttpConfig.instance.addInterceptor(HeaderInterceptor())
        with(BaseHttpHostHolder) {
            host = "https://gateway.parkingservice.example/parking-driver/"
            web_host = "file:///android_asset/dist/index.html#"
            versionCode = "1.0.0"
        }
    }
}
