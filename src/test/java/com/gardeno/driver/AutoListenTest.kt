/*
 * Tests the home screen's confirm button that starts listening for orders. It needs a login first,
 * then the fine location permission, after which api reports listening and a dialog follows the
 * match. tapConfirm clicks and idles. answer replies to the last permission request, which must
 * name only ACCESS_FINE_LOCATION. Outcomes are read from the latest dialog's text, api's listening
 * flag and accepted orders, and the startListener entry in the store.
 */
package com.gardeno.driver

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import com.cl.dataroom.DeviceBean
import com.gardeno.AppTestBase
import com.gardeno.driver.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AutoListenTest : AppTestBase() {

    private fun HomeActivity.tapConfirm() {
        findViewById<View>(R.id.tv_home_confirm_order)!!.performClick()
        idle()
    }

    /** Answers the permission request the tap made, as the system dialog does. */
    private fun HomeActivity.answer(result: Int) {
        val request = shadowOf(this).lastRequestedPermission
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions.single())
        // Robolectric shows no system dialog, so the result is delivered directly, reusing the
        // request's code and permissions so the activity matches them.
        onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
    }

    private fun dialogText() = dialogView(R.id.tv_dialog_content).text.toString()

    @Test
    fun grantedListeningMatchesAnOrderAndLeadsToMyOrders() {
        logIn()
        // The order is created at the current time for 35, so the day's figures later count it.
        api.addOrder("P1", "郑州东站停车场", System.currentTimeMillis(), amount = "35")
        val home = openHome()
        home.tapConfirm()
        home.answer(PackageManager.PERMISSION_GRANTED)
        awaitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("正在给您匹配订单，请稍侯", dialogText())
        assertTrue(api.listening)

        // the 5 s poll finds the order
        awaitUntil(8000) { dialogText().startsWith("匹配完成") }
        assertEquals(listOf("P1"), api.acceptedOrders)
        dialogView(R.id.tv_dialog_confirm).performClick()
        assertEquals("/pages/myOrder/index", awaitStartedActivity().getStringExtra("url"))

        // back from that page: the order in progress and today's figures
        homeController!!.pause().resume()
        // Both conditions are awaited, because the figures may arrive after the dialog. An amount
        // of 35 shows as 35.0 with one order.
        awaitUntil { dialogText() == "您有订单正在进行，是否前往查看" && home.text(R.id.tv_driver_order_data).isNotEmpty() }
        assertEquals("今日流水35.0元     已接1单", home.text(R.id.tv_driver_order_data))
    }

    @Test
    fun confirmNeedsLoginThenAsksOnceThenShowsTheCorrection() {
        val home = openHome()
        home.tapConfirm()
        assertEquals("/pages/login/index", awaitStartedActivity().getStringExtra("url"))

        logIn()
        // These wall-clock sleeps keep each tap more than 500 ms after the last.
        Thread.sleep(510)
        home.tapConfirm()
        home.answer(PackageManager.PERMISSION_DENIED)
        Thread.sleep(510)
        home.tapConfirm()
        // After a denial, the next tap shows this message instead of asking again, and listening
        // stays off.
        assertEquals("请先授权 \"允许获取地理位置\"，再使用听单功能", dialogText())
        assertFalse(api.listening)
    }

    @Test
    fun storedListeningStartsOnOpenAndStopStopsIt() {
        logIn()
        // A stored "true" makes opening home start listening without a tap.
        store().insertData(DeviceBean("startListener", "true"))
        openHome()
        awaitUntil { api.listening && ShadowDialog.getLatestDialog()?.isShowing == true }
        dialogView(R.id.tv_dialog_confirm).performClick()
        awaitUntil { !api.listening }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Confirming the dialog stops listening and writes "false" back to the store.
        assertEquals("false", store().getDataByKey("startListener")!!.value)
    }
}
