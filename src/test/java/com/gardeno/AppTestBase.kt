package com.gardeno

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.cl.core.http.BaseHttpHostHolder
import com.cl.core.http.HttpConfig
import com.cl.core.util.AccountHelper
import com.cl.dataroom.AppDataBase
import com.cl.dataroom.DeviceBean
import com.gardeno.driver.activity.HomeActivity
import com.gardeno.host.ParkingApiServer
import com.gardeno.host.ShadowMapView
import com.gardeno.host.ShadowTencentLocationManager
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.tencentmap.mapsdk.maps.MapView
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Each test is a fresh process on a phone; Robolectric keeps statics, so the app's singletons are
 * reset after each test.
 */
abstract class AppTestBase {

    /**
     * Lazy, so the server only starts for tests that touch api, and is only closed if it was
     * started.
     */
    private val apiServer = lazy { ParkingApiServer() }

    /** The platform's API stand-in; tests that use it point the app's host at it. */
    val api by apiServer

    var homeController: ActivityController<HomeActivity>? = null
        private set

    @After
    fun resetProcessState() {
        // ends the home screen's view models, whose timers would go on calling the API in later tests
        homeController?.pause()?.stop()?.destroy()
        if (apiServer.isInitialized()) api.close()
        // ARouter keeps its route tables and interceptor-init flag in statics; clearing both lets
        // the next test's application register them again.
        Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear")
            .apply { isAccessible = true }.invoke(null)
        Class.forName("com.alibaba.android.arouter.core.InterceptorServiceImpl").getDeclaredField("interceptorHasInit")
            .apply { isAccessible = true }.set(null, false)
        // The store is dropped after each test too, so the next getInstance opens it on the new
        // application.
        dropStore()
        // The interceptor list lives on the HttpConfig singleton; cleared so interceptors added
        // during one test do not carry into the next.
        HttpConfig::class.java.getDeclaredField("interceptorList").apply { isAccessible = true }
            .let { (it.get(HttpConfig.instance) as MutableList<*>).clear() }
        // The account singleton outlives the test, so login and every stored location are reset.
        AccountHelper.instance.apply {
            driverLogin = false
            userLocation = null
            orderLocation = null
            inputLocation = null
        }
    }

    /**
     * Also before each test: a request still running from the last test may have opened the store
     * on that test's application (its HeaderInterceptor reads the login).
     */
    @Before
    fun dropStore() {
        // Closes the open database, then nulls the singleton field so getInstance has to build a
        // new one.
        val db = AppDataBase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (db.get(null) as AppDataBase?)?.close()
        db.set(null, null)
    }

    /** Stores a login and user the way the web login page does (STORAGESetItem). */
    fun logIn(phone: String = "13812345678") = store().run {
        // The request tests expect exactly this token and user id 7 in their headers.
        insertData(DeviceBean("phoneData", """{"token":"token-7","userId":7}"""))
        insertData(DeviceBean("userData", """{"name":"张师傅","phone":"$phone","phoneNumber":"$phone"}"""))
    }

    fun store() = AppDataBase.getInstance(RuntimeEnvironment.getApplication()).deviceDao

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Opens the home screen through its route, with the API host on the stand-in. */
    fun openHome(): HomeActivity {
        BaseHttpHostHolder.host = api.url
        ARouter.getInstance().build("/home/HomeActivity").navigation()
        homeController = Robolectric.buildActivity(HomeActivity::class.java, awaitStartedActivity()).setup()
        // 100 ms of looper time lets the work the screen posts while starting run.
        return homeController!!.get().also { idleFor(100) }
    }

    fun HomeActivity.map(): ShadowMapView = Shadow.extract(findViewById<MapView>(com.gardeno.driver.R.id.map))

    val device: ShadowTencentLocationManager
        get() = Shadow.extract(TencentLocationManager.getInstance(RuntimeEnvironment.getApplication()))

    fun deliverFix(latitude: Double, longitude: Double, address: String?) {
        // Fails the test if the location manager did not take the fix.
        assertTrue(device.deliver(latitude, longitude, address))
        idle()
    }

    /** Runs the main looper until the condition holds (RxJava and ARouter work come back through it). */
    fun awaitUntil(timeoutMs: Long = 5000, condition: () -> Boolean) {
        // Deadline in nanoseconds: the default 5000 ms is 5,000,000,000 ns.
        val end = System.nanoTime() + timeoutMs * 1_000_000
        while (true) {
            idle()
            if (condition()) return
            if (System.nanoTime() > end) fail("not within $timeoutMs ms")
            // Gives background threads time to post their results before the next idle.
            Thread.sleep(10)
        }
    }

    /** Runs the main looper until the app starts an activity (routes go through ARouter's thread pool). */
    fun awaitStartedActivity(timeoutMs: Long = 5000): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: Intent? = null
        // a permission request also shows as a started activity: skip it
        awaitUntil(timeoutMs) {
            // nextStartedActivity takes each intent off the queue, so successive calls return
            // successive screens.
            started = app.nextStartedActivity?.takeIf { it.action != PackageManager.ACTION_REQUEST_PERMISSIONS }
            started != null
        }
        return started!!
    }

    /** The row view at [position] of a list, once laid out. */
    fun Activity.row(list: Int, position: Int): View {
        // !! fails if the row at that position is not bound after 100 ms of layout.
        idleFor(100)
        return findViewById<RecyclerView>(list)!!.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun HomeActivity.tab(position: Int) = row(com.gardeno.driver.R.id.rcv_home_content_type, position)

    fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    fun dialogView(id: Int): TextView = ShadowDialog.getLatestDialog().findViewById(id)!!
}
