/*
 * Fills a BaseWebActivity's url, navigation and data fields from its launching intent's extras,
 * using the key names the fields declare; inject expects a BaseWebActivity and fails the cast on
 * any other target.
 */
package com.cl.core.web

import androidx.annotation.Keep
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.cl.core.web.bean.BaseNavigationBean

@Keep
class `BaseWebActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BaseWebActivity
        // A missing url extra keeps the field's existing default.
        substitute.url = substitute.intent.extras?.getString("url", substitute.url)?: substitute.url
        // navigation and data are replaced unconditionally, becoming null when the extra is
        // absent.
        substitute.navigation =  substitute.intent.getSerializableExtra("navigation") as BaseNavigationBean?
        substitute.data =  substitute.intent.getSerializableExtra("data") as HashMap<String, Any>?
    }
}
