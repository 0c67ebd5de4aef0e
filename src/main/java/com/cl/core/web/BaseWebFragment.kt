/*
 * Shows a page from the configured web host in a WebView and serves as the native side of a
 * JavaScript bridge, with a BaseJsService built on this fragment registered as the page's parking
 * object. Results go back to the page by invoking a named function on window.nativeCallback with a
 * JSON or empty argument. Requests that finish later keep their BaseWebInfoBean in a field
 * (reload, WeChat pay, location input) until the host activity calls onReloadData, weChatPayCheck
 * or pushInputAddress. Routing opens other web hosts with request code WEB_BACK, and back-button
 * state is pushed into whichever web host activity holds the fragment.
 */
package com.cl.core.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import cn.jpush.android.api.JPushInterface
import com.alipay.sdk.app.PayTask
import com.cl.core.R
import com.cl.core.base.BaseFragment
import com.cl.core.databinding.CoreFragmentBaseWebBinding
import com.cl.core.dialog.BaseListDialog
import com.cl.core.dialog.BaseLoadingDialog
import com.cl.core.dialog.BaseWebDialog
import com.cl.core.extend.binding
import com.cl.core.extend.click
import com.cl.core.extend.getPostcard
import com.cl.core.extend.hide
import com.cl.core.extend.itemClick
import com.cl.core.extend.show
import com.cl.core.extend.toActivity
import com.cl.core.extend.toActivityWithCallback
import com.cl.core.extend.toBase64
import com.cl.core.http.BaseHttpHostHolder
import com.cl.core.picture.GlideEngine
import com.cl.core.util.AccountHelper
import com.cl.core.util.WeChatHelper
import com.cl.core.web.bean.BaseNavigationBean
import com.cl.core.web.bean.BaseWebDataBean
import com.cl.core.web.bean.BaseWebImageBean
import com.cl.core.web.bean.BaseWebInfoBean
import com.cl.core.web.bean.WebAliPayBean
import com.cl.core.web.bean.WebCallBean
import com.cl.core.web.bean.WebModalBean
import com.cl.core.web.bean.WebPickerBean
import com.cl.core.web.bean.WebPickerResultBean
import com.cl.core.web.bean.WebRequestBean
import com.cl.core.web.bean.WebRouterBean
import com.cl.core.web.bean.WebWeChatPayBean
import com.cl.dataroom.AppDataBase
import com.cl.dataroom.DeviceBean
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * These key names equal the literal "url", "navigation" and "data" extras that the hosts and
 * injectors pass.
 */
const val WEB_URL="url"
const val WEB_NAVIGATION="navigation"
const val WEB_DATA="data"
/**
 * 返回时刷新页面
 */
const val WEB_BACK=1001
/**
 * 选取地址
 */
const val INPUT_LOCATION=2001

class BaseWebFragment : BaseFragment(R.layout.core_fragment_base_web) {

    /**
     * Counts showLoading calls not yet matched by hideLoading; the shared dialog closes only when
     * the count drops back to zero, e.g. two shows then one hide keep it open, and the second hide
     * closes it.
     */
    private var loadingNumber = 0

    private val binding: CoreFragmentBaseWebBinding by binding(CoreFragmentBaseWebBinding::bind)
    private val webViewModel: BaseWebViewModel by viewModels()

    /**
     * Filled from arguments in initData and appended to BaseHttpHostHolder.web_host to form the
     * loaded address.
     */
    private var url: String? = ""
    private var navigation: BaseNavigationBean? = null
    private var data: HashMap<String, Any>? = null

    private var baseLoadingDialog: BaseLoadingDialog? = null

    /**
     * Registered by the page through setReloadCallBack; onReloadData fires it each time a WEB_BACK
     * child returns, and it is never cleared.
     */
    private var reloadInfo: BaseWebInfoBean<Any>? = null
    /**
     * Pending WeChat payment request, set by weChatPay and consumed once by weChatPayCheck when
     * the host resumes.
     */
    private var weChatPayInfo: BaseWebInfoBean<WebWeChatPayBean>? = null

    /**
     * Pending location-input request, set by toLocationInput and answered by pushInputAddress
     * after LocationInputActivity returns RESULT_OK.
     */
    private var inputLocationInfo: BaseWebInfoBean<Any>? = null

    override fun initUI() {
        binding.tlTitle.apply {
            // The second left slot acts as the back button and finishes the host directly rather
            // than through onBackPressed; when hideBack is set it is hidden instead.
            leftView[1].content?.click {
                requireActivity().finish()
            }

            // The close button starts hidden, initData and hideClose decide later whether it
            // shows, and tapping it routes to BaseWebPresentActivity.
            rightView[1].content?.hide(true)
            rightView[1].content?.click {
                toActivity("/core/BaseWebPresentActivity")
            }
        }

        binding.web.apply {
            settings.apply {
                // JavaScript must be on for both the parking interface and the javascript:
                // callbacks to run.
                javaScriptEnabled = true
                allowFileAccess = true
                builtInZoomControls = true
            }
            webChromeClient = WebChromeClient()
            webViewClient = object : WebViewClient() {
                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    // Any SSL error cancels the load, so a page with a certificate problem is not
                    // shown.
                    handler?.cancel()
                }
            }

            // Page scripts see the BaseJsService built on this fragment as the global object
            // parking.
            addJavascriptInterface(BaseJsService(this@BaseWebFragment), "parking")
        }

        // Any change to either back stack reruns initData, which re-reads the arguments and
        // reloads the page.
        parentFragmentManager.addOnBackStackChangedListener { initData() }
        childFragmentManager.addOnBackStackChangedListener { initData() }
    }

    override fun initObserve() {}

    override fun initData() {
        arguments?.apply {
            // A missing navigation or data extra leaves that field's previous value in place.
            url = getString("url")

            getSerializable("navigation")?.let {
                navigation = it as BaseNavigationBean
                // Pushes the page's back lock into the host activity so the hardware back key
                // honors it too.
                setBackCheck(it.hideBack)
            }

            getSerializable("data")?.let {
                data = it as HashMap<String, Any>
            }
        }

        // The view model needs the WebView before any webRequest result can be delivered, so this
        // runs before the page loads.
        webViewModel.setWeb(binding.web)
        // Loads web_host followed directly by url with no separator added, so url must carry any
        // leading slash or query it needs.
        binding.web.loadUrl("${BaseHttpHostHolder.web_host}${url}")

        // Without navigation the whole title bar is hidden; with it, the title text and the back
        // and close buttons follow the bean.
        binding.tlTitle.apply {
            navigation?.let {
                titleView.setText(it.title)
                leftView[1].content?.hide(it.hideBack)
                rightView[1].content?.show(it.hideClose)
            } ?: hide(true)
        }
    }

    private fun callbackAccessor(functionName: String): String {
        // Gson quotes and escapes the name so it becomes a JavaScript string literal; for the name
        // ok this yields window.nativeCallback["ok"].
        return "window.nativeCallback[${Gson().toJson(functionName)}]"
    }

    fun nativeCallback(functionName: String, value: String) {
        // value is inserted unquoted as the call's argument, so callers pass JSON or an empty
        // string, and an empty value calls the function with no arguments. The load is posted to
        // the main thread because the WebView must be touched there and bridge calls may arrive on
        // other threads.
        val js = "javascript:${callbackAccessor(functionName)}(${value})"
        GlobalScope.launch(Dispatchers.Main) {
            binding.web.loadUrl(js)
        }
    }

    fun nativeImageCallback(functionName: String, value: String) {
        // Builds the same call as nativeCallback but runs it through evaluateJavascript instead of
        // a javascript: URL; it carries the Base64 image payload.
        val js = "javascript:${callbackAccessor(functionName)}(${value})"
        GlobalScope.launch(Dispatchers.Main) {
            binding.web.evaluateJavascript(js) {}
        }
    }

    /**
     * Sends the data map given by the host as JSON; when there is no map Gson writes null, so the
     * page receives null.
     */
    fun getWebData(infoBean: BaseWebInfoBean<Any>) {
        if (data == null) {
            nativeCallback(infoBean.successCallbackName, Gson().toJson(data))
        } else {
            nativeCallback(infoBean.successCallbackName, Gson().toJson(data))
        }
    }

    fun webRequest(infoBean: BaseWebInfoBean<WebRequestBean>) {
        webViewModel.webRequest(infoBean)
    }

    fun router(infoBean: BaseWebInfoBean<WebRouterBean>) {
        // Unknown types are ignored without any callback.
        when (infoBean.type) {
            "navigateTo" -> {
                // Request code WEB_BACK makes the host call onReloadData on this fragment when the
                // opened page returns, whatever its result code.
                toActivityWithCallback(getPostcard("/core/BaseWebActivity").apply {
                    withString("url", infoBean.data.url)
                    infoBean.navigation?.let { withSerializable("navigation", it) }
                    withSerializable("data", infoBean.data.data)
                }, WEB_BACK)
            }
            "present" -> {
                toActivityWithCallback(getPostcard("/core/BaseWebPresentActivity").apply {
                    withString("url", infoBean.data.url)
                    infoBean.navigation?.let { withSerializable("navigation", it) }
                    withSerializable("data", infoBean.data.data)
                }, WEB_BACK)
            }
            "navigateBack" -> {
                requireActivity().apply {
                    // RESULT_OK is set for the caller, although the hosts reload on WEB_BACK
                    // regardless of the result.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
            "dismiss" -> {
                // Routes to BaseWebPresentActivity, whose onNewIntent finishes an existing
                // instance that receives the intent.
                toActivity("/core/BaseWebPresentActivity")
            }
            "toRoot" -> {
                // A pending driver login is reset and sent to the login screen; otherwise the root
                // web page opens.
                if (AccountHelper.instance.driverLogin) {
                    AccountHelper.instance.driverLogin = false
                    toActivity("/login/LoginActivity")
                } else {
                    toActivity("/core/BaseWebRootActivity")
                }
            }
        }
    }

    fun chooseImage(infoBean: BaseWebInfoBean<Any>) {
        // Picks a single image from the gallery or camera, crops it to a 1:1 square at quality 70
        // and returns it without a confirm step.
        PictureSelector.create(requireActivity())
            .openGallery(PictureMimeType.ofImage())
            .selectionMode(PictureConfig.SINGLE)
            .imageEngine(GlideEngine.instance)
            .isCamera(true)
            .isEnableCrop(true)
            .showCropFrame(true)
            .withAspectRatio(1, 1)
            .cutOutQuality(70)
            .isSingleDirectReturn(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>) {
                    // Only the first item is read; the page receives the cropped file as Base64
                    // plus its path. Cancelling sends no callback.
                    nativeImageCallback(infoBean.successCallbackName,
                        Gson().toJson(
                            BaseWebImageBean(
                                result[0].cutPath.toBase64(),
                                result[0].cutPath
                            )
                        )
                    )
                }

                override fun onCancel() {}

            })
    }

    fun showDialog(infoBean: BaseWebInfoBean<WebModalBean>) {
        BaseWebDialog(requireContext()).apply {
            // The dialog cannot be closed by the back key or an outside touch, so it closes only
            // through its buttons, each of which answers the page.
            setCancelable(false)
            setCanceledOnTouchOutside(false)

            initData(infoBean.data, {
                nativeCallback(infoBean.successCallbackName, "")
                dismiss()
            }, {
                nativeCallback(infoBean.failCallbackName, "")
                dismiss()
            })

            show()
        }
    }

    fun showPhoneDialog(infoBean: BaseWebInfoBean<WebCallBean>) {
        BaseWebDialog(requireContext()).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)

            // The button labels are fixed here, overwriting whatever the page sent.
            infoBean.data.cancelText = "取消"
            infoBean.data.sureText = "确认"
            initData(infoBean.data, {
                nativeCallback(infoBean.successCallbackName, "")
                // Success is reported before the dialer opens, and ACTION_DIAL only fills in the
                // number, leaving the call itself to the user. Inside apply, data is the Intent's
                // field, not the fragment's map.
                Intent().apply {
                    action = Intent.ACTION_DIAL
                    data = Uri.parse("tel:${infoBean.data.phoneNumber}")
                    startActivity(this)
                }
                dismiss()
            }, {
                nativeCallback(infoBean.failCallbackName, "")
                dismiss()
            })

            show()
        }
    }

    fun onReloadData() {
        // Calls the page's reload function with no arguments, and does nothing until
        // setReloadCallBack has run.
        reloadInfo?.let { nativeCallback(it.successCallbackName, "") }
    }

    fun setReloadCallBack(infoBean: BaseWebInfoBean<Any>) {
        reloadInfo = infoBean
    }

    fun weChatPayCheck() {
        weChatPayInfo?.let {
            // The pay outcome is read on the calling thread from a stored entry keyed
            // WXPayEntryActivity in the app's Room database.
            val dataByKey: DeviceBean = AppDataBase.getInstance(requireContext()).deviceDao.getDataByKey("WXPayEntryActivity")
            // The value "0" goes to the success callback and any other value to the fail callback,
            // with the raw value as the argument.
            if ("0" == dataByKey.value)
                nativeCallback(it.successCallbackName, dataByKey.value)
            else
                nativeCallback(it.failCallbackName, dataByKey.value)

            // Cleared so that later resumes do not report the same payment again.
            weChatPayInfo = null
        }
    }

    fun weChatPay(infoBean: BaseWebInfoBean<WebWeChatPayBean>) {
        // Saved before paying so that weChatPayCheck can answer once the host resumes after the
        // pay flow.
        weChatPayInfo = infoBean
        WeChatHelper.instance.pay(infoBean.data)
    }

    fun aliPay(infoBean: BaseWebInfoBean<WebAliPayBean>) {
        // payV2 blocks, so it runs on the io scheduler and its result is handled on the main
        // thread; resultStatus "9000" selects the success callback, and the whole result map is
        // sent as JSON in either case.
        Observable.create<Map<String, String>> { emitter ->
            emitter.onNext(PayTask(requireActivity()).payV2(infoBean.data.orderString, true))
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                if ("9000" == result["resultStatus"]) {
                    nativeCallback(infoBean.successCallbackName, Gson().toJson(result))
                } else {
                    nativeCallback(infoBean.failCallbackName, Gson().toJson(result))
                }
            }
    }

    private fun getPickerResult(data: String): String {
        return Gson().toJson(WebPickerResultBean(data))
    }

    fun showPicker(infoBean: BaseWebInfoBean<WebPickerBean>) {
        // Types other than selector and multiSelector are ignored.
        when (infoBean.data.type) {
            "selector" -> {
                val adapter = WebSelectorAdapter()
                // range is cast to a list of strings; the confirmed value is the item at
                // choosePosition, wrapped by getPickerResult.
                val pickData = infoBean.data.range as ArrayList<*>

                BaseListDialog(requireContext()).apply {
                    initData("", {
                        nativeCallback(
                            infoBean.successCallbackName, getPickerResult(
                                adapter.getItem(adapter.choosePosition)
                            )
                        )
                        dismiss()
                    })

                    adapter.setNewInstance(pickData as MutableList<String>)
                    adapter.itemClick { _, _, position ->
                        adapter.choosePosition = position
                        adapter.notifyDataSetChanged()
                    }

                    list.adapter = adapter
                }.showList()
            }
            "multiSelector" -> {
                val adapter = WebSelectorAdapter()
                val adapterSecond = WebSelectorAdapter()
                // range[0] holds the first column and range[1] holds one list per first-column
                // entry; e.g. with range [["A","B"],[["a1"],["b1","b2"]]], choosing B and then b2
                // returns "B-b2".
                val pickData = infoBean.data.range as ArrayList<*>

                BaseListDialog(requireContext()).apply {
                    initData("", {
                        nativeCallback(
                            infoBean.successCallbackName, getPickerResult(
                                "${adapter.getItem(adapter.choosePosition)}-${
                                    adapterSecond.getItem(
                                        adapterSecond.choosePosition
                                    )
                                }"
                            )
                        )
                        dismiss()
                    }, showSecond = true)

                    adapter.setNewInstance(pickData[0] as MutableList<String>)
                    adapter.itemClick { _, _, position ->
                        adapter.choosePosition = position
                        adapter.notifyDataSetChanged()
                        // Choosing a first-column entry resets the second column to its first item
                        // and swaps in that entry's list.
                        adapterSecond.choosePosition = 0
                        (pickData[1] as ArrayList<*>).let { adapterSecond.setNewInstance(it[position] as MutableList<String>?) }
                    }

                    // The second column starts with the list that belongs to the first entry.
                    adapterSecond.setNewInstance((pickData[1] as ArrayList<*>)[0] as MutableList<String>?)
                    adapterSecond.itemClick { _, _, position ->
                        adapterSecond.choosePosition = position
                        adapterSecond.notifyDataSetChanged()
                    }

                    list.adapter = adapter
                    listSecond.adapter = adapterSecond
                }.showList()
            }
        }
    }

    fun setPush(infoBean: BaseWebInfoBean<BaseWebDataBean>) {
        // Registers the phone number as the JPush alias, using 1 as the sequence number.
        JPushInterface.setAlias(requireActivity(), 1, infoBean.data.phoneNumber)
    }

    fun pushInputAddress() {
        // Does nothing unless toLocationInput set a request, and a missing stored input location
        // goes to the fail callback. The request stays set, so later results answer it again.
        inputLocationInfo?.let {
            AccountHelper.instance.getInputLocation()?.let { data ->
                nativeCallback(it.successCallbackName, Gson().toJson(data))
            } ?: kotlin.run { nativeCallback(it.failCallbackName, "") }
        }
    }

    fun pushUserAddress(infoBean: BaseWebInfoBean<Any>) {
        // Answers at once from the stored user location, or with the fail callback when none is
        // stored.
        AccountHelper.instance.getUserLocation()?.let { data ->
            nativeCallback(infoBean.successCallbackName, Gson().toJson(data))
        } ?: kotlin.run { nativeCallback(infoBean.failCallbackName, "") }
    }

    fun toLocationInput(infoBean: BaseWebInfoBean<Any>) {
        inputLocationInfo = infoBean
        toActivityWithCallback("/core/LocationInputActivity", INPUT_LOCATION)
    }

    fun hideBack(infoBean: BaseWebInfoBean<Any>) {
        // Updates the visible back button and the host's back-key lock together.
        binding.tlTitle.leftView[1].content?.hide(infoBean.navigation.hideBack)
        setBackCheck(infoBean.navigation.hideBack)
    }

    fun hideClose(infoBean: BaseWebInfoBean<Any>) {
        binding.tlTitle.rightView[1].content?.show(infoBean.navigation.hideClose)
    }

    private fun setBackCheck(hideBack: Boolean) {
        // Only the three web host activities carry hideBack; any other host activity is left
        // unchanged.
        if (requireActivity() is BaseWebActivity) {
            (requireActivity() as BaseWebActivity).hideBack = hideBack
        } else if (requireActivity() is BaseWebRootActivity) {
            (requireActivity() as BaseWebRootActivity).hideBack = hideBack
        } else if (requireActivity() is BaseWebPresentActivity) {
            (requireActivity() as BaseWebPresentActivity).hideBack = hideBack
        }
    }

    override fun showLoading() {
        // One dialog instance is reused, and init runs on every call before show.
        loadingNumber++
        if (baseLoadingDialog == null) {
            baseLoadingDialog = BaseLoadingDialog(requireContext())
        }
        baseLoadingDialog?.init()
        baseLoadingDialog?.show()
    }

    override fun hideLoading() {
        loadingNumber--
        if (loadingNumber == 0)
            baseLoadingDialog?.dismiss()
    }
}
