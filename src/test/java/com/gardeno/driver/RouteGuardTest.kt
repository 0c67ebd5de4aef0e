/*
 * Robolectric tests of the guard on routes to BaseWebRootActivity. While logged out, the mine,
 * wallet and my-order pages are swapped for the login page; other pages, and any page once logged
 * in, open as asked.
 */
package com.gardeno.driver

import com.alibaba.android.arouter.launcher.ARouter
import com.gardeno.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RouteGuardTest : AppTestBase() {

    /**
     * Returns the url extra of the intent actually started, so a redirect shows up as a changed
     * url, not a changed activity.
     */
    private fun openedUrl(url: String): String? {
        ARouter.getInstance().build("/core/BaseWebRootActivity").withString("url", url).navigation()
        return awaitStartedActivity().getStringExtra("url")
    }

    @Test
    fun loggedOutAccountPagesOpenTheLoginPage() {
        listOf("/pages/mine/index", "/pages/MyWallet/index", "/pages/myOrder/index").forEach {
            assertEquals("/pages/login/index", openedUrl(it))
        }
    }

    @Test
    fun otherPagesAndLoggedInOpenAsAsked() {
        assertEquals("/pages/questions/index", openedUrl("/pages/questions/index"))
        logIn()
        assertEquals("/pages/mine/index", openedUrl("/pages/mine/index"))
    }
}
