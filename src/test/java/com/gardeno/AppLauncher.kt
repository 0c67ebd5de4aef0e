package com.gardeno

import android.app.Activity
import android.widget.TextView
import com.cl.core.http.BaseHttpHostHolder
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Starts the app the way the phone does, with Robolectric as the host: the application, then the
 * manifest's launcher activity; the main looper runs until the app opens its next screen. Not part
 * of the test run: `mvn -B test -Dtest=AppLauncher`. The API host is set to the platform stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher : AppTestBase() {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The host is pointed at the test API server so start-up requests get an answer.
        BaseHttpHostHolder.host = api.url
        // Fails here if the manifest has no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val screen = Robolectric.buildActivity(launcher, launch).setup().get()
        // Walks the view tree one level at a time; ifEmpty turns an empty level into null, which
        // ends the sequence.
        val texts = generateSequence(listOf(screen.window.decorView)) { views ->
            views.flatMap { (it as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }
                .ifEmpty { null }
        }.flatten().filterIsInstance<TextView>().map { it.text }.filter { it.isNotEmpty() }
        println("started ${app.javaClass.name}, screen ${launcher.name} showing ${texts.toList()}")
        // Fails if no next screen starts within the default 5 s.
        println("next screen: ${awaitStartedActivity().component?.className}")
    }
}
