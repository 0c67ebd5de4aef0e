/*
 * Robolectric tests of the choose-orders tab (tab 1 of the logged-in home screen), with orders
 * seeded in the fake api and read back through the OrderChooseAdapter. They cover three cases:
 * accepting a row through its confirm dialog into the my-orders page, loading 25 orders in pages
 * of 20 until End, and an order that another token takes first, which shows a toast and then
 * refreshes to the empty view.
 */
package com.gardeno.driver

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.gardeno.AppTestBase
import com.gardeno.driver.activity.HomeActivity
import com.gardeno.driver.adapter.OrderChooseAdapter
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class OrderChooseTest : AppTestBase() {

    private val start = 1_767_250_800_000L

    /** Opens the home screen logged in on the choose-orders page. */
    private fun openList(loaded: Int): HomeActivity {
        logIn()
        val home = openHome()
        home.tab(1).performClick()
        awaitUntil { home.orders().data.size == loaded }
        idleFor(100)
        return home
    }

    private fun HomeActivity.orders() = findViewById<RecyclerView>(R.id.rcv_order_choose)!!.adapter as OrderChooseAdapter

    /**
     * Clicks the row's accept button and idles so the confirm dialog is showing, then confirms it;
     * the caller awaits whatever follows.
     */
    private fun HomeActivity.accept(row: Int) {
        row(R.id.rcv_order_choose, row).findViewById<View>(R.id.tv_order_accept)!!.performClick()
        idle()
        dialogView(R.id.tv_dialog_confirm).performClick()
    }

    @Test
    fun listedOrderIsAcceptedAndOpensMyOrders() {
        api.addOrder("P1", "郑州东站停车场", start, distance = 2.5, description = "请准时")
        val home = openList(1)
        val row = home.row(R.id.rcv_order_choose, 0)
        // take(6) keeps the two-digit month, its marker, the two-digit day and its marker, which
        // is the day label's text; the time label shows the whole string.
        val time = SimpleDateFormat("MM月dd日 HH:mm").format(Date(start))
        assertEquals(
            listOf(time.take(6), "郑州东站停车场", "2.5km", time, "用户留言:请准时"),
            listOf(R.id.tv_order_day, R.id.tv_order_address, R.id.tv_order_distance, R.id.tv_order_time, R.id.tv_order_description)
                .map { row.findViewById<TextView>(it)!!.text.toString() })

        row.findViewById<View>(R.id.tv_order_accept)!!.performClick()
        idle()
        assertEquals("${time}前往郑州东站停车场接车", dialogView(R.id.tv_dialog_content).text.toString())
        dialogView(R.id.tv_dialog_confirm).performClick()
        assertEquals("/pages/myOrder/index", awaitStartedActivity().getStringExtra("url"))
        assertEquals(listOf("P1"), api.acceptedOrders)
    }

    @Test
    fun scrollingLoadsPagesUntilTheTotal() {
        repeat(25) { api.addOrder("P$it", "停车场$it", start) }
        val home = openList(20)
        val list = home.findViewById<RecyclerView>(R.id.rcv_order_choose)!!
        // Row 20 is one past the first page of 20, and scrolling there triggers loading of the
        // remaining five.
        list.scrollToPosition(20)
        idleFor(100)
        awaitUntil { home.orders().data.size == 25 }
        assertEquals(LoadMoreStatus.End, home.orders().loadMoreModule.loadMoreStatus)
        assertEquals("停车场24", home.orders().data.last().planGetVehicleAddress)
    }

    @Test
    fun orderTakenMeanwhileShowsTheMessageAndRefreshShowsTheEmptyList() {
        api.addOrder("P1", "郑州东站停车场", start)
        val home = openList(1)
        // another driver takes it first
        OkHttpClient().newCall(Request.Builder().url(api.url + "confirm/driver/planStopVehicleConfirm").header("token", "token-9")
            .post("""{"orderNo":"P1"}""".toRequestBody()).build()).execute().close()

        // The raw call above used token-9, not the token-7 that logIn() sets, so the api has
        // already given P1 away when this accept reaches it.
        home.accept(0)
        awaitUntil { ShadowToast.getTextOfLatestToast() == "订单已被接走" }

        // setRefreshing(true) does not call the listener, so the private mListener is read by
        // reflection and onRefresh() is called directly, as a pull would.
        val refresh = home.findViewById<SwipeRefreshLayout>(R.id.srl_order_choose)!!
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        awaitUntil { home.orders().data.isEmpty() }
        assertTrue(home.orders().hasEmptyView())
    }
}
