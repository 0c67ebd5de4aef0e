/*
 * Bridges a WebView page to native code. Each exposed method receives a JSON string from page
 * JavaScript, parses it into a BaseWebInfoBean typed for that action, and then acts on it. Most
 * actions are handed to the bound fragment. The key-value storage actions use the Room DAO
 * directly, and TOAST shows its message itself. Storage results go back to the page through
 * fragment.nativeCallback, using the success or fail callback name carried in the request. The
 * page can call only the methods marked @JavascriptInterface.
 */
package com.cl.core.web

import android.util.Log
import android.view.Gravity
import android.webkit.JavascriptInterface
import android.widget.Toast
import com.cl.core.base.ApplicationHolder
import com.cl.core.util.GsonUtil
import com.cl.core.util.ToastUtil
import com.cl.core.web.bean.BaseWebDataBean
import com.cl.core.web.bean.BaseWebInfoBean
import com.cl.core.web.bean.WebAliPayBean
import com.cl.core.web.bean.WebCallBean
import com.cl.core.web.bean.WebModalBean
import com.cl.core.web.bean.WebPickerBean
import com.cl.core.web.bean.WebRequestBean
import com.cl.core.web.bean.WebRouterBean
import com.cl.core.web.bean.WebToastBean
import com.cl.core.web.bean.WebWeChatPayBean
import com.cl.dataroom.AppDataBase
import com.cl.dataroom.DeviceBean
import com.cl.dataroom.DeviceBeanDao
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Every bridge method except TOAST works through this fragment. Because it is a var, the bridge
 * always targets whichever fragment is currently assigned.
 */
class BaseJsService(var fragment: BaseWebFragment) {

    private val TAG: String = "BaseJsService"

    /**
     * 路由跳转
     */
    @JavascriptInterface
    fun ROUTER(info: String) {
        Log.i(TAG, "ROUTER: $info")
        // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson fills
        // data as a WebRouterBean rather than a raw map. Every parse in this class follows the
        // same pattern.
        val webRouterInfo: BaseWebInfoBean<WebRouterBean> =
            GsonUtil().fromJson(
                info,
                object : TypeToken<BaseWebInfoBean<WebRouterBean>>() {}
            )
        fragment.router(webRouterInfo)
    }

    /**
     * 以 value 为值将 key 插入到存储中。
     * 写入后能查到该 key 则回调成功，否则回调失败。
     */
    @JavascriptInterface
    fun STORAGESetItem(info: String) {
        Log.i(TAG, "STORAGESetItem: $info")
        val webDataInfo: BaseWebInfoBean<String> =
            GsonUtil().fromJson(
                info,
                object : TypeToken<BaseWebInfoBean<String>>() {}
            )
        // requireContext throws if the fragment is detached, so a storage call arriving after
        // detachment fails before any database work. WebView runs bridge methods on its own bridge
        // thread, not the main thread, so these DAO calls do not run on the UI thread.
        val dataDao: DeviceBeanDao = AppDataBase.getInstance(fragment.requireContext()).deviceDao
        // The value is passed through Gson().toJson, so it is stored JSON-encoded. For example, a
        // page value abc is saved as "abc" with the quotes, and STORAGEGetItem later returns that
        // quoted form.
        dataDao.insertData(
            DeviceBean(
                keyId = webDataInfo.key,
                value = Gson().toJson(webDataInfo.value)
            )
        )
        // Success is judged by reading the key back after the insert, not by any result from
        // insertData.
        if (dataDao.getDataByKey(webDataInfo.key) != null)
            fragment.nativeCallback(webDataInfo.successCallbackName, "")
        else fragment.nativeCallback(webDataInfo.failCallbackName, "")
    }

    /**
     * 返回与 key 对应的值。
     * 如果 key 不存在，则回调空字符串。
     */
    @JavascriptInterface
    fun STORAGEGetItem(info: String) {
        Log.i(TAG, "STORAGEGetItem: $info")
        val webDataInfo: BaseWebInfoBean<String> =
            GsonUtil().fromJson(
                info,
                object : TypeToken<BaseWebInfoBean<String>>() {}
            )
        val dataDao: DeviceBeanDao = AppDataBase.getInstance(fragment.requireContext()).deviceDao
        // A missing key still reports through successCallbackName, with an empty string. The page
        // therefore cannot tell a missing key from a stored empty result, and failCallbackName is
        // never used here.
        val data = dataDao.getDataByKey(webDataInfo.key)
        if (data != null)
            fragment.nativeCallback(webDataInfo.successCallbackName, data.value)
        else fragment.nativeCallback(webDataInfo.successCallbackName, "")
    }

    /**
     * 从存储中删除该 key 的数据条目。如果条目不存在，则回调失败。
     */
    @JavascriptInterface
    fun STORAGERemoveItem(info: String) {
        Log.i(TAG, "STORAGERemoveItem: $info")
        val webDataInfo: BaseWebInfoBean<String> =
            GsonUtil().fromJson(
                info,
                object : TypeToken<BaseWebInfoBean<String>>() {}
            )
        val dataDao: DeviceBeanDao = AppDataBase.getInstance(fragment.requireContext()).deviceDao
        // The row is looked up first because deleteData takes the stored entity, not the key. A
        // key that is not present goes to failCallbackName, and nothing is deleted.
        val data = dataDao.getDataByKey(webDataInfo.key)
        if (data != null) {
            dataDao.deleteData(data)
            fragment.nativeCallback(webDataInfo.successCallbackName, "")
        } else
            fragment.nativeCallback(webDataInfo.failCallbackName, "")
    }

    /**
     * 网络请求
     */
    @JavascriptInterface
    fun REQUEST(info: String) {
        // Unlike the other actions, this payload is logged only in debuggable builds.
        if (ApplicationHolder.debuggable) Log.i(TAG, "REQUEST: $info")
        val data: BaseWebInfoBean<WebRequestBean> =
            GsonUtil().fromJson(info, object : TypeToken<BaseWebInfoBean<WebRequestBean>>() {})
        // The request bean, including any callback names, goes to the fragment unchanged, so the
        // fragment is responsible for performing the request and replying to the page.
        fragment.webRequest(data)
    }

    /**
     * 弹出提示框
     * {"images":"...","message":"恭喜您获得了100元宝奖励！","time":1000}
     */
    @JavascriptInterface
    fun TOAST(info: String) {
        Log.i(TAG, "TOAST: $info")
        val webToast: BaseWebInfoBean<WebToastBean> =
            GsonUtil().fromJson(info, object : TypeToken<BaseWebInfoBean<WebToastBean>>() {})
        // Uses the application context instead of the fragment, so the toast does not depend on
        // the fragment being attached. Duration and gravity are fixed here, so any such fields in
        // the payload are ignored. No callback is made to the page.
        ToastUtil.getInstance().show(
            ApplicationHolder.applicationContext,
            webToast.data.message,
            webToast.data.images,
            duration = Toast.LENGTH_SHORT,
            gravity = Gravity.CENTER
        )
    }

    /**
     * 弹出dialog
     * {"messege":"地位开启开启即可","messegeSize":16,"leftText":"取消","leftTextSize":16,
     * "rightText":"朝阳","rightTextSize":11,"leftCallbackName":"renwa","rightCallbackName":"renwa"}
     */
    @JavascriptInterface
    fun MODAL(info: String) {
        Log.i(TAG, "MODAL: $info")
        val modal: BaseWebInfoBean<WebModalBean> =
            GsonUtil().fromJson(info, object : TypeToken<BaseWebInfoBean<WebModalBean>>() {})
        // Button texts, sizes and callback names in the payload are interpreted by the fragment's
        // dialog code.
        fragment.showDialog(modal)
    }

    /**
     * 唤起支付宝支付
     */
    @JavascriptInterface
    fun ALI_PAY(info: String) {
        Log.i(TAG, "ALI_PAY: $info")
        val aliPay: BaseWebInfoBean<WebAliPayBean> =
            GsonUtil().fromJson(info, object : TypeToken<BaseWebInfoBean<WebAliPayBean>>() {})
        // Payment beans are forwarded without validation, and both payment paths leave the result
        // callbacks to the fragment.
        fragment.aliPay(aliPay)
    }

    /**
     * 唤起微信支付
     */
    @JavascriptInterface
    fun WECHAT_PAY(info: String) {
        Log.i(TAG, "WECHAT_PAY: $info")
        val weChatPay: BaseWebInfoBean<WebWeChatPayBean> =
            GsonUtil().fromJson(
                info,
                object : TypeToken<BaseWebInfoBean<WebWeChatPayBean>>() {}
            )
        fragment.weChatPay(weChatPay)
    }

    /**
     * 获取原生参数
     */
    @JavascriptInterface
    fun NATIVE_GET_PARAMS(info: String) {
        Log.i(TAG, "NATIVE_GET_PARAMS: $info")
        // With Any as the data type, Gson maps JSON objects to maps and numbers to Double. Any
        // code in getWebData that reads data must handle those shapes.
        val paramsInfo: BaseWebInfoBean<Any> =
            GsonUtil().fromJson(info, object : TypeToken<BaseWebInfoBean<Any>>() {})
        fragment.getWebData(paramsInfo)
    }

    /**
     * 拨打电话
     * 拨打电话：{"phoneNumber":"...","phoneContent":"拨打电话"}
     */
    @JavascriptInterface
    fun MAKE_PHONE_CALL(info: String) {
        Log.i(TAG, "MAKE_PHONE_CALL: $info")
        val phoneCall: BaseWebInfoBean<WebCallBean> =
            GsonUtil().fromJson(info, object : TypeToken<BaseWebInfoBean<WebCallBean>>() {})
        // The call is not placed here; the fragment is handed the bean to show its phone dialog.
        fragment.showPhoneDialog(phoneCall)

    }

    /**
     * 刷新数据
     */
    @JavascriptInterface
    fun RELOAD_DATA(info: String) {
        Log.i(TAG, "RELOAD_DATA: $info")
        val reloadInfo: BaseWebInfoBean<Any> =
            GsonUtil().fromJson(info, object : TypeToken<BaseWebInfoBean<Any>>() {})
        // The payload is handed to the fragment through setReloadCallBack rather than being acted
        // on here.
        fragment.setReloadCallBack(reloadInfo)
    }

    /**
     * 开启loading
     */
    @JavascriptInterface
    fun SHOW_LOADING(info: String) {
        Log.i(TAG, "SHOW_LOADING: $info")
        // The payload is only logged, never parsed, so any content in info is ignored.
        // HIDE_LOADING below works the same way.
        fragment.showLoading()
    }

    /**
     * 关闭loading
     */
    @JavascriptInterface
    fun HIDE_LOADING(info: String) {
        Log.i(TAG, "HIDE_LOADING: $info")
        fragment.hideLoading()
    }

    /**
     * 原生选择器
     */
    @JavascriptInterface
    fun NATIVE_PICKER(info: String) {
        Log.i(TAG, "NATIVE_PICKER: $info")
        val picker: BaseWebInfoBean<WebPickerBean> =
            GsonUtil().fromJson(
                info,
                object : TypeToken<BaseWebInfoBean<WebPickerBean>>() {}
            )
        // Picker options and the result callback travel inside WebPickerBean, and the fragment
        // handles them.
        fragment.showPicker(picker)
    }

    /**
     * 获取地址
     */
    @JavascriptInterface
    fun GET_NATIVE_ADDRESS(info: String) {
        Log.i(TAG, "GET_NATIVE_ADDRESS: $info")
        val addressInfo: BaseWebInfoBean<Any> =
            GsonUtil().fromJson(info, object : TypeToken<BaseWebInfoBean<Any>>() {})
        // This action and GET_CURRENT_ADDRESS take the same untyped payload but call different
        // fragment methods, toLocationInput and pushUserAddress.
        fragment.toLocationInput(addressInfo)
    }

    /**
     * 获取当前地址
     */
    @JavascriptInterface
    fun GET_CURRENT_ADDRESS(info: String) {
        Log.i(TAG, "GET_CURRENT_ADDRESS: $info")
        val addressInfo: BaseWebInfoBean<Any> =
            GsonUtil().fromJson(info, object : TypeToken<BaseWebInfoBean<Any>>() {})
        fragment.pushUserAddress(addressInfo)
    }

    /**
     * 设置推送标签
     */
    @JavascriptInterface
    fun NATIVE_PUSH_TAG(info: String) {
        Log.i(TAG, "NATIVE_PUSH_TAG: $info")
        val pushTag: BaseWebInfoBean<BaseWebDataBean> =
            GsonUtil().fromJson(
                info,
                object : TypeToken<BaseWebInfoBean<BaseWebDataBean>>() {}
            )
        // The push tag is parsed as BaseWebDataBean rather than Any, unlike the address and
        // visibility actions.
        fragment.setPush(pushTag)
    }

    /**
     * 唤起相册
     * {"successCallbackName":"callback"}
     */
    @JavascriptInterface
    fun CHOOSE_IMAGE(info: String) {
        Log.i(TAG, "CHOOSE_IMAGE: $info")
        val baseInfoBean: BaseWebInfoBean<Any> =
            GsonUtil().fromJson(info, object : TypeToken<BaseWebInfoBean<Any>>() {})
        // The payload carries only a callback name, as in the sample above, and chooseImage
        // handles the album and the reply.
        fragment.chooseImage(baseInfoBean)
    }

    /**
     * 隐藏返回键
     * {"value":false,"successCallbackName":"callback"}
     */
    @JavascriptInterface
    fun BACK_VISIBLE(info: String) {
        Log.i(TAG, "BACK_VISIBLE: $info")
        val baseInfoBean: BaseWebInfoBean<Any> =
            GsonUtil().fromJson(info, object : TypeToken<BaseWebInfoBean<Any>>() {})
        // The value flag arrives untyped in data (a Boolean for a JSON false), and hideBack reads
        // it. CLOSE_VISIBLE passes the same shape to hideClose.
        fragment.hideBack(baseInfoBean)
    }

    /**
     * 隐藏关闭
     * {"value":false,"successCallbackName":"callback"}
     */
    @JavascriptInterface
    fun CLOSE_VISIBLE(info: String) {
        Log.i(TAG, "CLOSE_VISIBLE: $info")
        val baseInfoBean: BaseWebInfoBean<Any> =
            GsonUtil().fromJson(info, object : TypeToken<BaseWebInfoBean<Any>>() {})
        fragment.hideClose(baseInfoBean)
    }

}
