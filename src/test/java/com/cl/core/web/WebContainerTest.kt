/*
 * Tests the web containers and the BaseJsService bridge that the page reaches as parking. open()
 * routes to a container, builds the activity from the started intent, and takes the fragment's
 * WebView and bridge. Each bridge method is called directly with the JSON a page would send. The
 * answer is read back as the javascript: URL loaded into the WebView, which cb builds for a named
 * callback. Answers are posted to the main looper, so ran and awaitCallback run it before reading.
 * Effects outside the page show up as started intents, activity results, dialogs, toasts, stored
 * device data and requests to api.
 */
package com.cl.core.web

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.launcher.ARouter
import com.cl.core.R
import com.cl.core.bean.LocationBean
import com.cl.core.http.BaseHttpHostHolder
import com.cl.core.util.AccountHelper
import com.cl.core.util.WeChatHelper
import com.cl.core.web.bean.BaseNavigationBean
import com.cl.core.web.bean.BaseWebImageBean
import com.cl.titlelayout.widget.TitleLayout
import com.gardeno.AppTestBase
import com.gardeno.host.ShadowPayTask
import com.gardeno.host.ShadowWXAPIFactory
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.util.Base64
import javax.imageio.ImageIO

/** The web container and its JS bridge, called as the page calls `parking`. */
@RunWith(RobolectricTestRunner::class)
class WebContainerTest : AppTestBase() {

    /**
     * The test application, used for its cache directory and for starting the WeChat SDK.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set again by every open(). After a second open these fields point at the newer page.
     */
    private lateinit var web: WebView
    private lateinit var page: BaseJsService

    /** Opens a web page from its route, as the app does, and takes hold of its WebView and bridge. */
    private fun open(route: String = "/core/BaseWebActivity", data: HashMap<String, Any>? = null,
                     nav: BaseNavigationBean = BaseNavigationBean("订单")): ActivityController<out FragmentActivity> {
        // url and navigation are always passed. data may be null, as it is in most tests.
        ARouter.getInstance().build(route).withString("url", "/pages/order/index")
            .withSerializable("navigation", nav).withSerializable("data", data).navigation()
        val intent = awaitStartedActivity()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<FragmentActivity>
        return Robolectric.buildActivity(type, intent).setup().also { c ->
            web = c.get().supportFragmentManager.fragments.single { it is BaseWebFragment }
                .requireView().findViewById<WebView>(R.id.web)!!
            // Robolectric's WebView shadow keeps each object passed to addJavascriptInterface
            // under its name, which is how the bridge instance is reached.
            page = shadowOf(web).getJavascriptInterface("parking") as BaseJsService
        }
    }

    /** What the page was last asked to run (callbacks are posted to the main looper). */
    private fun ran(): String {
        idle()
        // lastLoadedUrl holds only the newest URL, so each check must come right after the call it
        // answers.
        return shadowOf(web).lastLoadedUrl
    }

    /**
     * For example, cb("params", "{...}") gives javascript:window.nativeCallback["params"]({...}),
     * and the default empty value gives empty parentheses.
     */
    private fun cb(name: String, value: String = "") = "javascript:window.nativeCallback[\"$name\"]($value)"

    /**
     * Polls the looper for up to 5 s, for answers that come back from network or payment work
     * rather than on the next idle. The start is a prefix, so any argument matches.
     */
    private fun awaitCallback(start: String): String {
        awaitUntil { shadowOf(web).lastLoadedUrl.startsWith(start) }
        return shadowOf(web).lastLoadedUrl
    }

    /**
     * Writes a 2x2 RGB PNG to the same cache file each time, so a later call overwrites the
     * earlier image.
     */
    private fun png() = File(app.cacheDir, "head.png").also { ImageIO.write(BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", it) }

    /**
     * The data URL the bridge is expected to produce for that PNG, with the image/png prefix plus
     * standard Base64 of the file bytes.
     */
    private fun base64(file: File) = "data:image/png;base64," + Base64.getEncoder().encodeToString(file.readBytes())

    private fun click(dialog: android.app.Dialog, id: Int) = dialog.findViewById<View>(id)!!.performClick()

    @Test
    fun containerInjectsTheRouteShowsThePageAndReturns() {
        val activity = open(data = hashMapOf("orderNo" to "P1"), nav = BaseNavigationBean("订单", hideClose = true)).get() as BaseWebActivity
        assertEquals("/pages/order/index", activity.url)
        assertEquals(hashMapOf<String, Any>("orderNo" to "P1"), activity.data)
        // The loaded address is BaseHttpHostHolder.web_host followed by the route's url.
        assertEquals("${BaseHttpHostHolder.web_host}/pages/order/index", ran())
        val title = activity.findViewById<TitleLayout>(R.id.tl_title)!!
        assertEquals("订单", title.titleView.text)

        // the page asks to be told when a page it opened returns
        page.RELOAD_DATA("""{"successCallbackName":"reload"}""")
        page.ROUTER("""{"type":"navigateTo","data":{"url":"/pages/pay/index"}}""")
        // Feeding the started intent back as RESULT_OK makes the container run the reload
        // callback, with no argument.
        shadowOf(activity).receiveResult(awaitStartedActivity(), Activity.RESULT_OK, null)
        assertEquals(cb("reload"), ran())

        // close (shown as the navigation asks) returns through the present page, which finishes on the new intent
        assertEquals(View.VISIBLE, title.rightView[1].content!!.visibility)
        title.rightView[1].content!!.performClick()
        // Close starts BaseWebPresentActivity. That route is opened separately and then handed the
        // intent through newIntent, which makes it finish.
        val present = awaitStartedActivity()
        assertEquals(BaseWebPresentActivity::class.java.name, present.component?.className)
        // This open() replaces web and page, but the first activity's title is still used directly
        // below.
        val presentPage = open("/core/BaseWebPresentActivity")
        presentPage.newIntent(present)
        assertTrue(presentPage.get().isFinishing)

        title.leftView[1].content!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun bridgeRoutesPassesParamsAndHidesBackAndClose() {
        val activity = open(data = hashMapOf("orderNo" to "P1")).get()
        page.NATIVE_GET_PARAMS("""{"successCallbackName":"params"}""")
        // The answer is the data map the container was opened with, serialized as JSON.
        assertEquals(cb("params", """{"orderNo":"P1"}"""), ran())

        // navigateTo copies url, data and navigation into the next container's extras: url as a
        // string, navigation as a BaseNavigationBean and data as a map.
        page.ROUTER("""{"type":"navigateTo","data":{"url":"/pages/pay/index","data":{"orderNo":"P1"}},"navigation":{"title":"支付"}}""")
        val next = awaitStartedActivity()
        assertEquals(BaseWebActivity::class.java.name, next.component?.className)
        assertEquals("/pages/pay/index", next.getStringExtra("url"))
        assertEquals("支付", (next.getSerializableExtra("navigation") as BaseNavigationBean).title)
        assertEquals(hashMapOf<String, Any>("orderNo" to "P1"), next.getSerializableExtra("data"))
        // Each route type starts its own target. present uses the given url, dismiss starts
        // BaseWebPresentActivity and toRoot starts BaseWebRootActivity.
        page.ROUTER("""{"type":"present","data":{"url":"/pages/coupon/index"}}""")
        assertEquals("/pages/coupon/index", awaitStartedActivity().getStringExtra("url"))
        page.ROUTER("""{"type":"dismiss"}""")
        assertEquals(BaseWebPresentActivity::class.java.name, awaitStartedActivity().component?.className)
        page.ROUTER("""{"type":"toRoot"}""")
        assertEquals(BaseWebRootActivity::class.java.name, awaitStartedActivity().component?.className)

        val title = activity.findViewById<TitleLayout>(R.id.tl_title)!!
        page.BACK_VISIBLE("""{"navigation":{"title":"订单","hideBack":true}}""")
        page.CLOSE_VISIBLE("""{"navigation":{"title":"订单","hideClose":true}}""")
        assertEquals(View.GONE, title.leftView[1].content!!.visibility)
        assertEquals(View.VISIBLE, title.rightView[1].content!!.visibility)
        // With back hidden this way, a system back press leaves the activity open.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)

        // navigateBack finishes with RESULT_OK, the same kind of result that triggers a registered
        // reload in the previous page.
        page.ROUTER("""{"type":"navigateBack"}""")
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun storageSetsGetsAndRemovesItems() {
        open()
        // The value is a JSON object, and the later get answers it as the same JSON.
        page.STORAGESetItem("""{"key":"car","value":{"plate":"豫A12345"},"successCallbackName":"set","failCallbackName":"no"}""")
        assertEquals(cb("set"), ran())
        page.STORAGEGetItem("""{"key":"car","successCallbackName":"got"}""")
        assertEquals(cb("got", """{"plate":"豫A12345"}"""), ran())
        page.STORAGERemoveItem("""{"key":"car","successCallbackName":"removed","failCallbackName":"no"}""")
        assertEquals(cb("removed"), ran())
        // The bridge writes the same device table that store() reads, so the removal is checked in
        // the store.
        assertNull(store().getDataByKey("car"))
        // Removing a key that is already gone answers the fail callback.
        page.STORAGERemoveItem("""{"key":"car","successCallbackName":"removed","failCallbackName":"missing"}""")
        assertEquals(cb("missing"), ran())
        // Getting a missing key still answers the success callback, with an empty argument.
        page.STORAGEGetItem("""{"key":"car","successCallbackName":"none"}""")
        assertEquals(cb("none"), ran())
    }

    @Test
    fun requestPostsWithLoginHeadersAndTheImageAsBase64() {
        // logIn stores token-7 and userId 7. The host is pointed at api before any request is
        // made.
        logIn()
        BaseHttpHostHolder.host = api.url
        open()
        // The phone number from the page becomes the push alias.
        page.NATIVE_PUSH_TAG("""{"data":{"phoneNumber":"13812345678"}}""")
        assertEquals("13812345678", JPushInterface.alias)
        val image = png()
        // The data's localPath is sent as a base64 data URL under headImgFile.
        page.REQUEST("""{"data":{"url":"/confirm/driver/getDriverTodayOrderData","data":{"localPath":"${image.path}"}},"successCallbackName":"done","failCallbackName":"err"}""")
        val sent = api.takeRequest()
        // Both headers come from the stored login.
        assertEquals("token-7", sent.getHeader("token"))
        assertEquals("7", sent.getHeader("user-id"))
        assertEquals(base64(image), Gson().fromJson(sent.body.readUtf8(), Map::class.java)["headImgFile"])
        // The success callback carries the server's JSON, here with code 00000. It uses the dotted
        // nativeCallback.done( form rather than cb's bracketed name.
        assertTrue(awaitCallback("javascript:window.nativeCallback.done(").contains("\"code\":\"00000\""))
        // no debuggable build: neither the request nor its answer reaches the log
        assertTrue(ShadowLog.getLogsForTag("BaseJsService").none { "getDriverTodayOrderData" in it.msg || "00000" in it.msg })

        // Nothing listens on port 1 on localhost, so the request fails and the fail callback runs.
        BaseHttpHostHolder.host = "http://127.0.0.1:1/"
        page.REQUEST("""{"data":{"url":"/confirm/driver/getDriverTodayOrderData"},"successCallbackName":"done","failCallbackName":"err"}""")
        awaitCallback("javascript:window.nativeCallback.err(")
    }

    @Test
    fun dialogsToastLoadingAndPickersAnswerThePage() {
        open()
        page.TOAST("""{"data":{"message":"已保存","images":""}}""")
        assertEquals("已保存", ShadowToast.getTextOfLatestToast())

        // The same JSON is sent twice. Cancel answers failCallbackName and closes the dialog, and
        // confirm answers successCallbackName.
        val modal = """{"data":{"title":"提示","message":"取消订单?","sureText":"确定","cancelText":"取消","imageSrc":""},"successCallbackName":"yes","failCallbackName":"no"}"""
        page.MODAL(modal)
        click(ShadowDialog.getLatestDialog(), R.id.tv_dialog_cancel)
        assertEquals(cb("no"), ran())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        page.MODAL(modal)
        click(ShadowDialog.getLatestDialog(), R.id.tv_dialog_confirm)
        assertEquals(cb("yes"), ran())

        // Confirming the dialog both answers the page and starts ACTION_DIAL with tel: plus the
        // number.
        page.MAKE_PHONE_CALL("""{"data":{"phoneNumber":"4001234567","message":"拨打客服电话"},"successCallbackName":"called","failCallbackName":"no"}""")
        click(ShadowDialog.getLatestDialog(), R.id.tv_dialog_confirm)
        assertEquals(cb("called"), ran())
        val dial = awaitStartedActivity()
        assertEquals(Intent.ACTION_DIAL to "tel:4001234567", dial.action to dial.dataString)

        // Two shows need two hides. After one hide the dialog still shows, and after the second it
        // closes.
        page.SHOW_LOADING("{}")
        page.SHOW_LOADING("{}")
        val loading = ShadowDialog.getLatestDialog()
        page.HIDE_LOADING("{}")
        assertTrue(loading.isShowing)
        page.HIDE_LOADING("{}")
        assertFalse(loading.isShowing)

        // One row pair sends a selector, more than one sends a multiSelector. Each pair is a list
        // view id and an adapter position, clicked in order before confirm.
        fun pick(range: String, vararg rows: Pair<Int, Int>): String {
            page.NATIVE_PICKER("""{"data":{"type":"${if (rows.size > 1) "multiSelector" else "selector"}","range":$range},"successCallbackName":"picked"}""")
            val dialog = ShadowDialog.getLatestDialog()
            rows.forEach { (list, row) ->
                idle()
                dialog.findViewById<RecyclerView>(list)!!.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            }
            click(dialog, R.id.tv_dialog_confirm)
            return ran()
        }
        // Row 1 of ["A区","B区"] answers B区.
        assertEquals(cb("picked", """{"data":"B区"}"""), pick("""["A区","B区"]""", R.id.rcv_list to 1))
        // Columns are joined with "-". Row 1 of the first list picks 湖北, and row 1 of its second
        // list picks 宜昌.
        assertEquals(cb("picked", """{"data":"湖北-宜昌"}"""),
            pick("""[["河南","湖北"],[["郑州","洛阳"],["武汉","宜昌"]]]""", R.id.rcv_list to 1, R.id.rcv_list_second to 1))
        // a new first column brings its second list back to the first row
        assertEquals(cb("picked", """{"data":"B区-B1"}"""), pick("""[["A区","B区","C区"],[["A1","A2","A3"],["B1","B2"],["C1","C2","C3","C4"]]]""",
            R.id.rcv_list_second to 2, R.id.rcv_list to 1))
    }

    @Test
    fun addressesComeFromTheStoredLocationAndThePick() {
        val activity = open().get()
        val current = """{"successCallbackName":"here","failCallbackName":"unknown"}"""
        page.GET_CURRENT_ADDRESS(current)
        // With no userLocation stored, the fail callback runs.
        assertEquals(cb("unknown"), ran())
        val here = LocationBean("郑州东站", "34.746600", "113.625400")
        AccountHelper.getInstance().userLocation = here
        page.GET_CURRENT_ADDRESS(current)
        // A stored location is answered as its Gson JSON.
        assertEquals(cb("here", Gson().toJson(here)), ran())

        val input = """{"successCallbackName":"picked","failCallbackName":"none"}"""
        // The request opens LocationInputActivity, and the answer waits for its result.
        page.GET_NATIVE_ADDRESS(input)
        val search = awaitStartedActivity()
        assertEquals(LocationInputActivity::class.java.name, search.component?.className)
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, null)
        // RESULT_OK while inputLocation is still null answers the fail callback.
        assertEquals(cb("none"), ran())
        page.GET_NATIVE_ADDRESS(input)
        val picked = LocationBean("二七广场", "34.753200", "113.665400")
        // Set before the result arrives, so the success callback carries this location as JSON.
        AccountHelper.getInstance().inputLocation = picked
        shadowOf(activity).receiveResult(awaitStartedActivity(), Activity.RESULT_OK, null)
        assertEquals(cb("picked", Gson().toJson(picked)), ran())
    }

    @Test
    fun chosenImageIsAnsweredAsBase64AndPath() {
        open()
        page.CHOOSE_IMAGE("""{"successCallbackName":"image"}""")
        assertEquals(PictureSelectorActivity::class.java.name, awaitStartedActivity().component?.className)
        val image = png()
        // The picker is finished by calling its static result listener with one media whose
        // cutPath is the PNG.
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { cutPath = image.path }))
        idle()
        // This answer comes through evaluateJavascript, so it is read from
        // lastEvaluatedJavascript. The bean holds the base64 first, then the path.
        assertEquals(cb("image", Gson().toJson(BaseWebImageBean(base64(image), image.path))), shadowOf(web).lastEvaluatedJavascript)
    }

    @Test
    fun paymentsAnswerByTheirResult() {
        val controller = open()
        val ali = """{"data":{"orderString":"app_id=2021&biz_content=%7B%22out_trade_no%22%3A%22P1%22%2C%22total_amount%22%3A%229.00%22%7D"},"successCallbackName":"aliPaid","failCallbackName":"aliUnpaid"}"""
        page.ALI_PAY(ali)
        // A payment the user has not paid answers the fail callback with resultStatus 6001.
        // dropLast(1) removes the closing parenthesis, so any argument matches.
        assertTrue(awaitCallback(cb("aliUnpaid").dropLast(1)).contains("\"resultStatus\":\"6001\""))
        // userPaysNext makes the next payment succeed, which answers the success callback with
        // resultStatus 9000.
        ShadowPayTask.userPaysNext()
        page.ALI_PAY(ali)
        assertTrue(awaitCallback(cb("aliPaid").dropLast(1)).contains("\"resultStatus\":\"9000\""))

        WeChatHelper.instance.initSDK(app) // as the home screen does at start
        val weChat = """{"data":{"package":"Sign=WXPay","sign":"S","partnerid":"1","prepayid":"wx1","noncestr":"n","timestamp":"1"},"successCallbackName":"wxPaid","failCallbackName":"wxUnpaid"}"""
        page.WECHAT_PAY(weChat)
        // The answer is read only after the activity pauses and resumes. An unpaid order answers
        // the fail callback with -2.
        controller.pause().resume()
        assertEquals(cb("wxUnpaid", "-2"), ran())
        ShadowWXAPIFactory.userPaysNext()
        page.WECHAT_PAY(weChat)
        controller.pause().resume()
        // After userPaysNext, the same request answers the success callback with 0.
        assertEquals(cb("wxPaid", "0"), ran())
    }
}
