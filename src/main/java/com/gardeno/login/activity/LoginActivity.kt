package com.gardeno.login.activity

import android.content.Intent
import com.cl.core.base.BaseActivity
import com.cl.core.extend.binding
import com.cl.core.extend.getPostcard
import com.cl.core.extend.replaceFragment
import com.cl.core.extend.toActivity
import com.cl.core.extend.toFragment
import com.cl.core.util.AccountHelper
import com.gardeno.login.databinding.LoginActivityLoginBinding

/**
 * 登录: hosts the web login page. The page stores the login through the bridge and then calls
 * toRoot, which brings the user back here and on to the home screen.
 */
class LoginActivity : BaseActivity() {

    private val binding by binding(LoginActivityLoginBinding::inflate)

    override fun initUI() {
        // A stored login skips the page, and driverLogin is left as it was.
        if (toHomeIfLogin()) return
        AccountHelper.getInstance().driverLogin = true
        val postcard = getPostcard("/core/BaseWebFragment").withString("url", "/pages/login/index")
        replaceFragment(containerViewId = binding.clContent.id, fragment = toFragment(postcard))
    }

    /**
     * A returning intent rechecks the login, since onCreate, and so initUI, does not run again.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        toHomeIfLogin()
    }

    private fun toHomeIfLogin(): Boolean {
        if (!AccountHelper.getInstance().isLogin) return false
        toActivity("/home/HomeActivity", true)
        return true
    }

    override fun initObserve() {
    }

    override fun initData() {
    }
}
