/*
 * Drives the location search screen under Robolectric. Each test seeds ShadowTencentSearch with
 * three suggestions, opens the screen through its ARouter route, types into the input and reads
 * the list rows back as title and address pairs. Results are checked through the rows, the divider
 * drawing, the location left on AccountHelper, the activity result and toasts. The shadow's place
 * list and failure are static, so the @After hook empties them to keep one test's suggestions out
 * of the next.
 */
package com.cl.core.web

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Paint
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.cl.core.R
import com.cl.core.bean.LocationBean
import com.cl.core.divider.DividerSizeLookup
import com.cl.core.util.AccountHelper
import com.cl.titlelayout.widget.CellView
import com.cl.titlelayout.widget.TitleLayout
import com.gardeno.AppTestBase
import com.gardeno.host.ShadowTencentSearch
import com.tencent.lbssearch.`object`.result.SuggestionResultObject.SuggestionData
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers.getField

@RunWith(RobolectricTestRunner::class)
class LocationInputTest : AppTestBase() {

    /**
     * Appends one suggestion to the shadow's static list. It stays there until forgetPlaces clears
     * it.
     */
    private fun place(title: String, address: String, city: String, lat: Double, lng: Double) =
        ShadowTencentSearch.places.add(SuggestionData().also {
            it.title = title; it.address = address; it.city = city; it.latLng = LatLng(lat, lng)
        })

    private fun open(): LocationInputActivity {
        // Two places share one city, and the third has the first's title but another city. The
        // first test expects only the first two rows, so the third checks that rows from the other
        // city are left out.
        place("二七广场", "二七区解放路", "郑州市", 34.7536, 113.6661)
        place("二七纪念塔", "二七区二七路", "郑州市", 34.75, 113.66)
        place("二七广场", "丰台区", "北京市", 39.86, 116.3)
        // navigation() only starts the route. awaitStartedActivity returns the intent ARouter
        // built, and that intent builds the activity, so its extras match a real launch.
        ARouter.getInstance().build("/core/LocationInputActivity").navigation()
        return Robolectric.buildActivity(LocationInputActivity::class.java, awaitStartedActivity()).setup().get()
    }

    private fun LocationInputActivity.type(text: String): RecyclerView {
        // Setting the text triggers the search. idle runs the main looper so the posted result
        // reaches the adapter before the list is returned.
        requireViewById<TextView>(R.id.et_location_input).text = text
        idle()
        return requireViewById(R.id.rcv_location)
    }

    /**
     * Reads the i-th laid-out child, not an adapter position, so it relies on every row being on
     * screen.
     */
    private fun RecyclerView.row(i: Int) = getChildAt(i).run {
        requireViewById<TextView>(R.id.tv_location_title).text.toString() to requireViewById<TextView>(R.id.tv_location_address).text.toString()
    }

    @After
    fun forgetPlaces() {
        ShadowTencentSearch.places.clear()
        ShadowTencentSearch.failure = null
    }

    @Test
    fun typedTextListsPlacesInZhengzhouAndAPickIsReturned() {
        val screen = open()
        // The query is padded with spaces and still yields both rows.
        val list = screen.type(" 二七 ")
        assertEquals(listOf("二七广场" to "二七区解放路", "二七纪念塔" to "二七区二七路"), (0 until list.childCount).map { list.row(it) })
        // The decoration keeps its size lookup in a private field named lookup, which is read by
        // reflection to check row 0's colour without drawing.
        val divider = list.getItemDecorationAt(0).let { getField<DividerSizeLookup>(it, "lookup") }.getVerticalDivider(0)
        assertEquals(screen.getColor(R.color.color_line), divider.color)
        // the vertical list draws a line under each row but the last, and none at the side
        val lines = mutableListOf<Float>()
        list.draw(object : Canvas() {
            override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) { if (right > left) lines += top }
        })
        // Two rows give exactly one line, at row 0's bottom edge. A side line or a line under the
        // last row would add entries.
        assertEquals(listOf(list.getChildAt(0).bottom.toFloat()), lines)

        list.getChildAt(0).performClick()
        // Coordinates are stored as six-decimal strings, so 34.7536 becomes "34.753600" and
        // 113.6661 becomes "113.666100".
        assertEquals(LocationBean("二七区解放路", "34.753600", "113.666100"), AccountHelper.getInstance().inputLocation)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun noMatchClearsTheListAndBackLeavesWithoutAPick() {
        val screen = open()
        assertEquals(2, screen.type("二七").childCount)
        // Each typing replaces the list: 2 rows for the seeded prefix, then 0 for text that
        // matches no seeded place.
        assertEquals(0, screen.type("火车站").childCount)

        (screen.requireViewById<TitleLayout>(R.id.tl_title).leftView[1] as CellView).content!!.performClick()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
        assertNull(AccountHelper.getInstance().inputLocation)
    }

    @Test
    fun aFailedSearchShowsTheCauseOnlyWhenThereIsOne() {
        val screen = open()
        // This failure has a code and a message but no cause, and it shows no toast.
        ShadowTencentSearch.failure = Triple(-1, "unknown error", null)
        screen.type("二七")
        assertNull(ShadowToast.getLatestToast())
        // With a cause present, the toast shows the cause's message and not the failure's own
        // message.
        ShadowTencentSearch.failure = Triple(121, "此key每日调用量已达到上限", RuntimeException("connect timed out"))
        screen.type("二七广场")
        assertEquals("connect timed out", ShadowToast.getTextOfLatestToast())
    }
}
