/*
 * Robolectric test of the web-host page. The typed host becomes the global
 * BaseHttpHostHolder.web_host, and the page shows the login url built from it: the host exactly as
 * typed, trailing # included, followed by the login path.
 */
package com.gardeno.login

import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.cl.core.http.BaseHttpHostHolder
import com.gardeno.AppTestBase
import com.gardeno.login.activity.WebTestActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebTestPageTest : AppTestBase() {

    @Test
    fun addSetsTheWebHostAndShowsItsLoginPage() {
        ARouter.getInstance().build("/login/WebTestActivity").navigation()
        val screen = Robolectric.buildActivity(WebTestActivity::class.java, awaitStartedActivity()).setup().get()
        screen.requireViewById<TextView>(R.id.et_ip).text = "http://192.168.1.20:8080/#"
        screen.requireViewById<TextView>(R.id.tv_add).performClick()
        assertEquals("http://192.168.1.20:8080/#", BaseHttpHostHolder.web_host)
        assertEquals("http://192.168.1.20:8080/#/pages/login/index", screen.requireViewById<TextView>(R.id.tv_ip).text.toString())
    }
}
