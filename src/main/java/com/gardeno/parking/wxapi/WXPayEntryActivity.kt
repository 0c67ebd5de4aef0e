/*
 * Takes WeChat's pay result, stores its error code in the key-value store and closes. No screen
 * content is set, and any response ends the activity.
 */
package com.gardeno.parking.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.cl.core.util.WECHAT_APP_ID
import com.cl.dataroom.AppDataBase
import com.cl.dataroom.DeviceBean
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat returns the pay result here (the SDK's fixed place, <package>.wxapi). The answer code is
 * stored under this class's name, where BaseWebFragment.weChatPayCheck reads it on resume.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, WECHAT_APP_ID).handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent on the newest result when the activity is reused.
        setIntent(intent)
        WXAPIFactory.createWXAPI(this, WECHAT_APP_ID).handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        // Only pay responses are stored. Each one replaces the previous code under the same key,
        // so the stored code is always the latest.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            AppDataBase.getInstance(this).deviceDao
                .insertData(DeviceBean("WXPayEntryActivity", resp.errCode.toString()))
        }
        finish()
    }
}
