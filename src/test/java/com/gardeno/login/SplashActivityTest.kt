/*
 * Robolectric tests of how SplashActivity picks the next screen from the stored privacy key and
 * the login state. With an empty store it opens the consent screen; with privacy stored it opens
 * login or home. The logo, and whether the app name carries the trailing suffix, also follow the
 * login state, and the splash finishes once it has moved on.
 */
package com.gardeno.login

import android.widget.ImageView
import com.cl.dataroom.DeviceBean
import com.gardeno.AppTestBase
import com.gardeno.driver.activity.HomeActivity
import com.gardeno.login.activity.LoginActivity
import com.gardeno.login.activity.PermissionApplyActivity
import com.gardeno.login.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest : AppTestBase() {

    private fun start() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    private fun SplashActivity.appName() = text(R.id.splash_tv_app_name)

    /**
     * Robolectric's drawable shadow reports the resource id the drawable was created from, so the
     * logo is compared by id.
     */
    private fun SplashActivity.logo() = shadowOf(findViewById<ImageView>(R.id.splash_iv_logo)!!.drawable).createdFromResId

    @Test
    fun emptyStoreShowsVersionThenOpensPrivacyConsent() {
        val splash = start()
        assertEquals("版本号 V1.0.0", splash.text(R.id.splash_tv_version))
        assertTrue(splash.appName().isNotEmpty())
        assertFalse("logged out: the plain name", splash.appName().endsWith("司机端"))

        val next = awaitStartedActivity()
        assertEquals(PermissionApplyActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun privacyPassedLoggedOutOnDriverHostOpensLogin() {
        // This is the same key the consent flow writes, and its presence is what makes the splash
        // skip consent.
        store().insertData(DeviceBean("privacy", "true"))
        val splash = start()
        assertEquals(R.drawable.core_ic_logo_driver, splash.logo())
        assertFalse(splash.appName().endsWith("司机端"))
        assertEquals(LoginActivity::class.java.name, awaitStartedActivity().component?.className)
    }

    @Test
    fun privacyPassedLoggedInOpensHome() {
        store().insertData(DeviceBean("privacy", "true"))
        logIn()
        val splash = start()
        // Logging in swaps in the other logo and adds the suffix to the name.
        assertEquals(R.drawable.core_ic_logo_custom, splash.logo())
        assertTrue(splash.appName().endsWith("司机端"))
        assertEquals(HomeActivity::class.java.name, awaitStartedActivity().component?.className)
    }
}
