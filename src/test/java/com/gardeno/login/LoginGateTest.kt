/*
 * Robolectric test of logging in through the web login page. The routed LoginActivity hosts a
 * BaseWebFragment that loads the login page from the current web host. The page's parking bridge
 * stores the login and asks for the root, and that route, delivered back to LoginActivity, opens
 * HomeActivity and finishes the login screen.
 */
package com.gardeno.login

import android.webkit.WebView
import com.alibaba.android.arouter.launcher.ARouter
import com.cl.core.http.BaseHttpHostHolder
import com.cl.core.util.AccountHelper
import com.cl.core.web.BaseJsService
import com.cl.core.web.BaseWebFragment
import com.gardeno.AppTestBase
import com.gardeno.driver.activity.HomeActivity
import com.gardeno.login.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginGateTest : AppTestBase() {

    @Test
    fun webLoginPageStoresTheLoginAndLeadsHome() {
        ARouter.getInstance().build("/login/LoginActivity").navigation()
        val route = awaitStartedActivity()
        assertEquals(LoginActivity::class.java.name, route.component?.className)
        val controller = Robolectric.buildActivity(LoginActivity::class.java, route).setup()
        val web = controller.get().supportFragmentManager.fragments.single { it is BaseWebFragment }
            .requireView().findViewById<WebView>(R.id.web)!!
        assertEquals("${BaseHttpHostHolder.web_host}/pages/login/index", shadowOf(web).lastLoadedUrl)

        // the page logs in: it stores the login through the bridge, then returns to the root
        val page = shadowOf(web).getJavascriptInterface("parking") as BaseJsService
        // Storing the phoneData key with a token and a user id is what marks the account as logged
        // in; the callback names are not checked here.
        page.STORAGESetItem("""{"key":"phoneData","value":{"token":"token-7","userId":7},"successCallbackName":"ok","failCallbackName":"no"}""")
        assertTrue(AccountHelper.getInstance().isLogin)
        page.ROUTER("""{"type":"toRoot"}""")
        val back = awaitStartedActivity()
        assertEquals(LoginActivity::class.java.name, back.component?.className)
        // The root route targets LoginActivity itself, so the test hands the intent over as a new
        // intent, and on that the screen moves on to home.
        controller.newIntent(back)
        assertEquals(HomeActivity::class.java.name, awaitStartedActivity().component?.className)
        assertTrue(controller.get().isFinishing)
    }
}
