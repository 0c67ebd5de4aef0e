/*
 * Tests the driver home screen: the map and location fixes, the tabs and pager, back handling, the
 * drawer's user details and links, and logout. openHome points the host at api and keeps the
 * controller, which AppTestBase tears down after each test. deliverFix sends fixes through the
 * location manager's shadow, and map state is read from ShadowMapView. opened clicks a view and
 * returns the intent it started.
 */
package com.gardeno.driver

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.cl.core.util.AccountHelper
import com.cl.core.web.BaseWebActivity
import com.cl.core.web.bean.BaseNavigationBean
import com.gardeno.AppTestBase
import com.gardeno.driver.activity.HomeActivity
import com.gardeno.login.activity.LoginActivity
import com.gardeno.login.activity.WebTestActivity
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest : AppTestBase() {

    /**
     * The pager's current item. Back from another page returns it to 0, where the map resumes.
     */
    private fun HomeActivity.page() = findViewById<ViewPager2>(R.id.vp_home_content)!!.currentItem

    /** Taps the view and returns the screen it opened; rows share a listener that drops taps within 500 ms (wall clock). */
    private fun opened(view: View): Intent {
        view.performClick()
        // The sleep is in real time, because idling the looper does not move the clock that guard
        // reads.
        return awaitStartedActivity().also { Thread.sleep(510) }
    }

    @Test
    fun routeOpensTheMapThatFollowsTheDriver() {
        logIn()
        val home = openHome()
        val map = home.map()
        assertEquals(false, map.uiSettings["setRotateGesturesEnabled"])
        assertEquals(1, map.myLocationStyle!!.myLocationType)
        // Location requests repeat every 10 000 ms.
        assertEquals(10_000L, device.request!!.interval)

        deliverFix(34.7466, 113.6253, "郑州站")
        assertEquals("郑州站", AccountHelper.getInstance().userLocation!!.address)
        // The first fix sets both userLocation and orderLocation, with the latitude as a
        // six-decimal string, and moves the camera to it.
        assertEquals("34.746600", AccountHelper.getInstance().orderLocation!!.latitude)
        assertEquals(LatLng(34.7466, 113.6253), map.lastCamera().target)
        assertEquals(113.6253, map.shownLocation!!.longitude, 1e-9)

        // later fixes move the driver's dot and stored location, not the order start or the camera
        deliverFix(34.75, 113.66, "二七广场")
        assertEquals("二七广场", AccountHelper.getInstance().userLocation!!.address)
        assertEquals("郑州站", AccountHelper.getInstance().orderLocation!!.address)
        assertEquals(LatLng(34.7466, 113.6253), map.lastCamera().target)
        assertEquals(34.75, map.shownLocation!!.latitude, 1e-9)
        home.findViewById<View>(R.id.iv_my_location)!!.performClick()
        // The my-location button moves the camera to the latest fix, not to the order start.
        assertEquals(LatLng(34.75, 113.66), map.lastCamera().target)
    }

    @Test
    fun turnedPhoneWithDecimalCommaTakesTheFirstFix() {
        val locale = Locale.getDefault()
        // German formatting uses a decimal comma. The latitude must still read "34.746600", so the
        // stored string does not follow the default locale.
        Locale.setDefault(Locale.GERMANY)
        try {
            logIn()
            openHome()
            // turning the phone makes the screen again; the pager's pages come back from the fragment manager
            val home = homeController!!.recreate().get()
            deliverFix(34.7466, 113.6253, "郑州站")
            assertEquals("34.746600", AccountHelper.getInstance().orderLocation!!.latitude)
            home.findViewById<View>(R.id.iv_my_location)!!.performClick()
            // On the recreated screen, the button still centres that screen's map on the first
            // fix.
            assertEquals(LatLng(34.7466, 113.6253), home.map().lastCamera().target)
        } finally {
            // Restores the locale so later tests in this process format as before.
            Locale.setDefault(locale)
        }
    }

    @Test
    fun fixWithoutAddressIsDropped() {
        val map = openHome().map()
        // Camera moves are counted before the fix, so any move it caused would raise the count.
        val moves = map.cameraMoves.size
        deliverFix(35.0, 114.0, null)
        assertNull(AccountHelper.getInstance().userLocation)
        assertNull(AccountHelper.getInstance().orderLocation)
        assertEquals(moves, map.cameraMoves.size)
        assertNull(map.shownLocation)
    }

    @Test
    fun loggedOutTabsAndDrawerLeadToLogin() {
        val home = openHome()
        // The three tabs in order, read from laid-out rows 0 to 2.
        assertEquals(listOf("自动听单", "挑选订单", "指派订单"), (0..2).map { home.tab(it).findViewById<TextView>(R.id.tv_home_item_type)!!.text.toString() })
        assertEquals("未登录", home.text(R.id.tv_home_drawer_name))
        assertEquals("", home.text(R.id.tv_home_drawer_phone))
        assertEquals(View.INVISIBLE, home.findViewById<View>(R.id.tv_home_exit)!!.visibility)
        // Logged out: the phone is empty, exit is INVISIBLE rather than GONE, and the map has no
        // bottom margin.
        assertEquals(0, (home.findViewById<View>(R.id.map)!!.layoutParams as ConstraintLayout.LayoutParams).bottomMargin)
        // Tabs 1 and 2 each open the login page, and the pager stays on page 0.
        for (tab in 1..2) {
            assertEquals("/pages/login/index", opened(home.tab(tab)).getStringExtra("url"))
            assertEquals(0, home.page())
        }
    }

    @Test
    fun otherPagesGoBackToTheMapAndTwoBacksExit() {
        logIn()
        val home = openHome()
        home.tab(2).performClick()
        idle()
        assertEquals(2, home.page())
        // Leaving page 0 pauses the map. Back returns to page 0, resumes the map and shows no exit
        // toast.
        assertFalse(home.map().resumed)
        home.onBackPressed()
        assertEquals(0, home.page())
        assertTrue(home.map().resumed)
        assertNull(ShadowToast.getTextOfLatestToast())

        home.onBackPressed()
        // From page 0 the first back only shows the toast, and the second finishes.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(home.isFinishing)
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }

    @Test
    fun drawerShowsTheUserAndOpensItsPages() {
        logIn("13812345678")
        val home = openHome()
        assertEquals("张师傅", home.text(R.id.tv_home_drawer_name))
        // The first 3 and last 4 digits are kept, and the middle 4 are starred.
        assertEquals("138****5678", home.text(R.id.tv_home_drawer_phone))
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.tv_home_exit)!!.visibility)
        // The margin is 168 dp in pixels, so density 1.5 gives (168 * 1.5).toInt() = 252.
        assertEquals((168 * home.resources.displayMetrics.density).toInt(), (home.findViewById<View>(R.id.map)!!.layoutParams as ConstraintLayout.LayoutParams).bottomMargin)

        assertEquals("/pages/mine/index", opened(home.findViewById(R.id.iv_home_drawer_avatar)!!).getStringExtra("url"))
        assertEquals("/pages/mine/index", opened(home.findViewById(R.id.tv_home_drawer_name)!!).getStringExtra("url"))
        assertEquals("/pages/qrCode/index", opened(home.findViewById(R.id.iv_home_qrcode)!!).getStringExtra("url"))
        assertEquals(WebTestActivity::class.java.name, opened(home.findViewById(R.id.iv_home_invite)!!).component?.className)
        val policy = opened(home.findViewById(R.id.tv_to_privacy)!!)
        assertEquals(BaseWebActivity::class.java.name, policy.component?.className)
        assertEquals("/pages/agreement/hideAgree/index", policy.getStringExtra("url"))
        // Rows 0, 1 and 3 open web pages, and row 2 is checked below. Only each pair's row number
        // is used, and the expected URLs and titles are in the next assert.
        val pages = listOf(0 to "/pages/myOrder/index", 1 to "/pages/MyWallet/index", 3 to "/pages/questions/index").map { (row, _) ->
            opened(home.row(R.id.rcv_home_drawer_action, row)).let { it.getStringExtra("url") to (it.getSerializableExtra("navigation") as BaseNavigationBean).title }
        }
        assertEquals(listOf("/pages/myOrder/index" to "我的订单", "/pages/MyWallet/index" to "我的钱包", "/pages/questions/index" to "常见问题"), pages)

        // Row 2 asks in a dialog first. Confirming dials a fixed number.
        home.row(R.id.rcv_home_drawer_action, 2).performClick()
        idle()
        dialogView(R.id.tv_dialog_confirm).performClick()
        val dial = awaitStartedActivity()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13000000000", dial.dataString)
    }

    @Test
    fun logoutPostsToTheApiAndSignsOut() {
        logIn()
        val home = openHome()
        home.findViewById<View>(R.id.tv_home_exit)!!.performClick()
        // Requests are taken in arrival order until the logout path, skipping what the home screen
        // sent earlier.
        val request = generateSequence { api.takeRequest() }.first { it.path!!.endsWith("/loginout") }
        assertEquals("token-7", request.getHeader("token"))
        assertEquals(LoginActivity::class.java.name, awaitStartedActivity().component?.className)
        assertFalse(AccountHelper.getInstance().isLogin)
        assertEquals("已登出", ShadowToast.getTextOfLatestToast())
        assertEquals("未登录", home.text(R.id.tv_home_drawer_name))
        // After logout, the drawer shows 未登录 again and home finishes once LoginActivity has
        // started.
        assertTrue(home.isFinishing)
    }
}
