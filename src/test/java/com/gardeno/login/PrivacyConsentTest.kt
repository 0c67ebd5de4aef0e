/*
 * Robolectric tests of the first-start consent flow in PermissionApplyActivity. It shows a
 * PrivacyFragment in fl_content; after accepting, a PermissionAuthorizeFragment appears whose
 * button asks for location and phone-state permissions. Whatever the answer, the flow stores the
 * privacy key and moves on, to login when logged out or to home when logged in, and a later splash
 * start skips these screens. Cancelling opens a dialog whose confirm agrees, whose cancel closes
 * the screen and whose agreement link opens the policy page.
 */
package com.gardeno.login

import android.Manifest
import android.content.pm.PackageManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cl.core.web.BaseWebActivity
import com.cl.core.web.bean.BaseNavigationBean
import com.cl.titlelayout.widget.TitleLayout
import com.gardeno.AppTestBase
import com.gardeno.driver.activity.HomeActivity
import com.gardeno.login.activity.LoginActivity
import com.gardeno.login.activity.PermissionApplyActivity
import com.gardeno.login.activity.SplashActivity
import com.gardeno.login.fragment.PermissionAuthorizeFragment
import com.gardeno.login.fragment.PrivacyFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacyConsentTest : AppTestBase() {

    private fun open(): PermissionApplyActivity = Robolectric.buildActivity(PermissionApplyActivity::class.java).setup().get()

    private fun PermissionApplyActivity.content() = supportFragmentManager.findFragmentById(R.id.fl_content)

    /**
     * Idles after the click so that fragment transactions and dialogs it starts have run before
     * content() or dialogView() is read.
     */
    private fun PermissionApplyActivity.tap(id: Int) {
        findViewById<View>(id)!!.performClick()
        idle()
    }

    /**
     * The policy opens as a BaseWebActivity on the agreement page, with a navigation bean whose
     * title matches the consent screen's title.
     */
    private fun assertPolicyPageOpened() {
        val page = awaitStartedActivity()
        assertEquals(BaseWebActivity::class.java.name, page.component?.className)
        assertEquals("/pages/agreement/hideAgree/index", page.getStringExtra("url"))
        assertEquals("隐私政策", (page.getSerializableExtra("navigation") as BaseNavigationBean).title)
    }

    @Test
    fun acceptThenGrantStoresPrivacyAndGoesOn() {
        val activity = open()
        assertEquals("隐私政策", activity.findViewById<TitleLayout>(R.id.tl_title)!!.titleView.text)
        assertTrue(activity.content() is PrivacyFragment)

        activity.tap(R.id.tv_privacy_accept)
        val authorize = activity.content() as PermissionAuthorizeFragment
        assertEquals(2, authorize.requireView().findViewById<RecyclerView>(R.id.rcv_privacy)!!.adapter!!.itemCount)

        activity.tap(R.id.tv_permission_granted)
        // Robolectric records the permission request instead of showing a system dialog, so the
        // test answers it itself with the same request code and permissions.
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE), request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        assertNotNull(store().getDataByKey("privacy"))
        assertEquals(LoginActivity::class.java.name, awaitStartedActivity().component?.className)
        assertTrue(activity.isFinishing)

        // a second start skips the privacy screens
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(LoginActivity::class.java.name, awaitStartedActivity().component?.className)
    }

    @Test
    fun refusedAnswerStillGoesOnLoggedInToHome() {
        logIn()
        val activity = open()
        activity.tap(R.id.tv_privacy_accept)
        activity.tap(R.id.tv_permission_granted)
        val request = shadowOf(activity).lastRequestedPermission
        // With both permissions denied, the flow still stores the key and, being logged in, opens
        // home, so the answer does not gate moving on.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        assertNotNull(store().getDataByKey("privacy"))
        assertEquals(HomeActivity::class.java.name, awaitStartedActivity().component?.className)
    }

    @Test
    fun cancelDialogAgreesExitsOrOpensThePolicy() {
        // Each branch ends its activity or its dialog, so every case opens a fresh screen;
        // confirming agrees just as the accept button does.
        val agree = open()
        agree.tap(R.id.tv_privacy_cancel)
        assertEquals("温馨提示", dialogView(R.id.tv_dialog_title).text)
        dialogView(R.id.tv_dialog_confirm).performClick()
        idle()
        assertTrue(agree.content() is PermissionAuthorizeFragment)

        val exit = open()
        exit.tap(R.id.tv_privacy_cancel)
        dialogView(R.id.tv_dialog_cancel).performClick()
        assertTrue(exit.isFinishing)

        open().tap(R.id.tv_privacy_cancel)
        val content = dialogView(R.id.tv_dialog_content)
        val text = content.text as Spanned
        // single() requires exactly one clickable span in the dialog text; the test calls it
        // directly below rather than through a touch.
        val span = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals("《隐私协议》", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString())
        span.onClick(content)
        assertPolicyPageOpened()
    }

    @Test
    fun tappingThePolicyTextOpensThePolicy() {
        // Tapping the whole policy text view, not a span in it, opens the same page.
        open().tap(R.id.tv_privacy_content)
        assertPolicyPageOpened()
    }
}
