package com.gardeno.driver.arouter

import android.content.Context

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.cl.core.util.AccountHelper
import com.orhanobut.logger.Logger

class LoginInterceptor : IInterceptor {
    override fun init(context: Context?) {
        Logger.i("登录拦截器")
    }

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        if (!AccountHelper.instance.isLogin()) {
            // A missing "url" extra becomes the text "null", which matches no listed page, so a
            // web-root route without it is not redirected.
            if (needsLogin(postcard.path, postcard.extras["url"].toString())) {
                postcard.path = "/core/BaseWebRootActivity"
                postcard.withString("url","/pages/login/index")
                // The "navigation" extra is cleared, so the login page receives no follow-up
                // target.
                postcard.withSerializable("navigation", null)
            }
        }
        // Navigation always continues. A logged-out user is never blocked, only rerouted when the
        // check above rewrote the postcard.
        callback.onContinue(postcard)
    }

    /**
     * Returns true when the target route needs a logged-in user and must be redirected to the login page.
     */
    private fun needsLogin(path: String, webUrl: String?): Boolean {
        if (path == "/core/BaseWebRootActivity") {
            when (webUrl) {
                "/pages/mine/index",
                "/pages/MyWallet/index",
                "/pages/myOrder/index" -> return true
                else -> return false
            }
        } else if (path == "/core/BaseWebActivity") {
            // Web pages in this activity are always open to logged-out users.
            return false
        }

        // Other routes (login, privacy, home) are open, or no logged-out user could reach the login screen.
        return false
    }
}
