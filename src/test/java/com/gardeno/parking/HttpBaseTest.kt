/*
 * Robolectric tests of the headers the app's http layer puts on requests, read back through the
 * fake api's takeRequest(). Logged-in requests carry a device-Info, a timestamp and a confirm-info
 * signature over both with appKey, plus user-id and token from the stored login. A logged-out
 * request keeps the signature but lacks the login headers, and the app then goes to login with a
 * cleared task and a toast.
 */
package com.gardeno.parking

import android.content.Intent
import com.cl.dataroom.DeviceBean
import com.gardeno.AppTestBase
import com.gardeno.login.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.security.MessageDigest
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

@RunWith(RobolectricTestRunner::class)
class HttpBaseTest : AppTestBase() {

    /**
     * Gives lowercase hex with two digits per byte, 32 characters in all, to match the signature
     * header.
     */
    private fun md5(text: String) = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    @Test
    fun loggedInRequestsAreSignedAndCarryTheLogin() {
        val logged = mutableListOf<String>()
        // Collects every message logged to the OkHttp client logger while the first request is
        // made; the handler is removed right after so it does not outlive this test.
        val log = object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        }
        val okhttpLog = Logger.getLogger("okhttp3.OkHttpClient").apply { addHandler(log) }
        logIn()
        openHome()
        val request = api.takeRequest()
        okhttpLog.removeHandler(log)
        // the app is no debuggable build, so no call, nor what it sends or gets, reaches the log
        assertEquals(listOf<String>(), logged)
        val deviceInfo = request.getHeader("device-Info")!!
        val timestamp = request.getHeader("timestamp")!!
        assertTrue(deviceInfo.matches(Regex("[0-9a-f-]{36},0")))
        // The signature is the MD5 of device-Info, timestamp and appKey joined by dashes, e.g.
        // md5("d-123-k") for device d, time 123 and key k.
        assertEquals(md5("$deviceInfo-$timestamp-$appKey"), request.getHeader("confirm-info"))
        assertEquals("7", request.getHeader("user-id"))
        assertEquals("token-7", request.getHeader("token"))
    }

    @Test
    fun loggedOutRequestIsRefusedWith10022AndLeadsToLogin() {
        // listening was left on by a driver who has since logged out
        store().insertData(DeviceBean("startListener", "true"))
        openHome()
        val request = api.takeRequest()
        assertEquals("/parking-driver/confirm/driver/startListenOrder", request.path)
        assertEquals(md5("${request.getHeader("device-Info")}-${request.getHeader("timestamp")}-$appKey"), request.getHeader("confirm-info"))
        // When logged out, neither login header is sent at all.
        assertNull(request.getHeader("user-id"))
        assertNull(request.getHeader("token"))

        val login = awaitStartedActivity()
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
    }
}
