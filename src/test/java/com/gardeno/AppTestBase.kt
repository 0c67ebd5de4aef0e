package com.gardeno

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import com.cl.core.http.HttpConfig
import com.cl.core.util.AccountHelper
import com.cl.dataroom.AppDataBase
import com.cl.dataroom.DeviceBean
import com.gardeno.host.ParkingApiServer
import org.junit.After
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Each test is a fresh process on a phone; Robolectric keeps statics, so the app's singletons are
 * reset after each test.
 */
abstract class AppTestBase {

    private val apiServer = lazy { ParkingApiServer() }

    /** The platform's API stand-in; tests that use it point the app's host at it. */
    val api by apiServer

    @After
    fun resetProcessState() {
        if (apiServer.isInitialized()) api.close()
        Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear")
            .apply { isAccessible = true }.invoke(null)
        Class.forName("com.alibaba.android.arouter.core.InterceptorServiceImpl").getDeclaredField("interceptorHasInit")
            .apply { isAccessible = true }.set(null, false)
        val db = AppDataBase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (db.get(null) as AppDataBase?)?.close()
        db.set(null, null)
        HttpConfig::class.java.getDeclaredField("interceptorList").apply { isAccessible = true }
            .let { (it.get(HttpConfig.instance) as MutableList<*>).clear() }
        AccountHelper.instance.apply {
            driverLogin = false
            userLocation = null
            orderLocation = null
            inputLocation = null
        }
    }

    /** Stores a login and user the way the web login page does (STORAGESetItem). */
    fun logIn(phone: String = "13812345678") = AppDataBase.getInstance(RuntimeEnvironment.getApplication()).deviceDao.run {
        insertData(DeviceBean("phoneData", """{"token":"token-7","userId":7}"""))
        insertData(DeviceBean("userData", """{"name":"张师傅","phone":"$phone","phoneNumber":"$phone"}"""))
    }

    fun store() = AppDataBase.getInstance(RuntimeEnvironment.getApplication()).deviceDao

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [condition] holds (RxJava work comes back through it). */
    fun awaitUntil(timeoutMs: Long = 5000, condition: () -> Boolean) {
        val end = System.nanoTime() + timeoutMs * 1_000_000
        while (true) {
            idle()
            if (condition()) return
            if (System.nanoTime() > end) fail("condition not met within $timeoutMs ms")
            Thread.sleep(10)
        }
    }

    /** Runs the main looper until the app starts an activity (routes go through ARouter's thread pool). */
    fun awaitStartedActivity(timeoutMs: Long = 5000): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.nanoTime() + timeoutMs * 1_000_000
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // a permission request also shows as a started activity: skip it
            app.nextStartedActivity?.takeIf { it.action != PackageManager.ACTION_REQUEST_PERMISSIONS }?.let { return it }
            Thread.sleep(10)
        }
        fail("no activity started")
        throw AssertionError()
    }
}
