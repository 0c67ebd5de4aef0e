/*
 * Lets a tester type a web host and apply it with a tap. The tap writes it to the shared web_host
 * and shows the login page address built from it.
 */
package com.gardeno.login.activity

import com.cl.core.base.BaseActivity
import com.cl.core.extend.binding
import com.cl.core.extend.click
import com.cl.core.http.BaseHttpHostHolder
import com.gardeno.login.databinding.LoginActivityWebTestBinding

class WebTestActivity :BaseActivity(){
    private val binding by binding { LoginActivityWebTestBinding.inflate(it) }
    override fun initObserve() {

    }

    override fun initData() {

    }

    override fun initUI() {
        binding.apply {
            tvAdd.click {
                // This sets the global web_host for every later reader, storing the field text
                // unchecked, even when empty.
                BaseHttpHostHolder.web_host = binding.etIp.text.toString()
                binding.tvIp.text = "${BaseHttpHostHolder.web_host}/pages/login/index"

            }
        }
    }
}
