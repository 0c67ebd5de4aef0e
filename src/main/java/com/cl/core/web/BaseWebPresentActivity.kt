/*
 * Hosts one BaseWebFragment for a presented page, passing it the injected url, navigation and data
 * extras and relaying child results and back presses to it as the other web hosts do. It runs no
 * WeChat pay check on resume. Any new intent delivered to this activity closes it.
 */
package com.cl.core.web

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.cl.core.base.BaseActivity
import com.cl.core.databinding.CoreActivityBaseWebBinding
import com.cl.core.extend.binding
import com.cl.core.extend.getPostcard
import com.cl.core.extend.replaceFragment
import com.cl.core.extend.toFragment
import com.cl.core.web.bean.BaseNavigationBean

class BaseWebPresentActivity  : BaseActivity() {
    @JvmField
    @Autowired(name = "data")
    var data:HashMap<String,Any>?=null

    @JvmField
    @Autowired(name = "navigation")
    var navigation: BaseNavigationBean?=null

    @JvmField
    @Autowired(name = "url")
    var url=""

    /**
     * Set by the fragment; while true, onBackPressed returns without closing the activity.
     */
    var hideBack=false

    private val binding: CoreActivityBaseWebBinding by binding(CoreActivityBaseWebBinding::inflate)

    /**
     * Assigned in initUI and dereferenced by onActivityResult.
     */
    lateinit var fragment:BaseWebFragment

    override fun initData() {

    }

    override fun initUI() {
        val postcard = this.getPostcard("/core/BaseWebFragment")
        postcard.withSerializable("navigation",navigation)
        postcard.withSerializable("data",data)
        postcard.withString("url",url)
        fragment=this.toFragment(postcard) as BaseWebFragment
        this.replaceFragment(containerViewId =  binding.clContent.id, fragment = fragment)
    }

    override fun initObserve() {

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A route that reaches an existing instance, such as the fragment's close button or its
        // "dismiss" route, closes that instance instead of adding another page.
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // WEB_BACK reloads for any result code, while INPUT_LOCATION waits for RESULT_OK.
        if (requestCode==WEB_BACK){
            fragment.onReloadData()
        }
        if (requestCode== INPUT_LOCATION&&resultCode==Activity.RESULT_OK){
            fragment.pushInputAddress()
        }
    }

    override fun onBackPressed() {
        if (hideBack) return
        super.onBackPressed()
    }
}
