/*
 * Shows the privacy policy under a title bar with its right button hidden. checkPermissionGrant
 * asks for location and phone-state permissions. The permission answer stores the "privacy" row
 * and replaces this screen with either home or login.
 */
package com.gardeno.login.activity

import android.Manifest
import com.cl.core.base.BaseActivity
import com.cl.core.extend.binding
import com.cl.core.extend.click
import com.cl.core.extend.hide
import com.cl.core.extend.replaceFragment
import com.cl.core.extend.toActivity
import com.cl.core.http.BaseHttpHostHolder
import com.cl.core.util.AccountHelper
import com.cl.dataroom.AppDataBase
import com.cl.dataroom.DeviceBean
import com.gardeno.login.R
import com.gardeno.login.databinding.LoginActivityPermissionBinding
import com.gardeno.login.fragment.PrivacyFragment
import com.luck.picture.lib.permissions.PermissionChecker

/**
 * 隐私协议与权限申请: PrivacyFragment first, then PermissionAuthorizeFragment.
 */
class PermissionApplyActivity : BaseActivity() {

    private val binding by binding(LoginActivityPermissionBinding::inflate)

    private val permissionRequestCode = 1

    override fun initUI() {
        binding.tlTitle.apply {
            titleView.text = "隐私政策"
            leftView[1].content?.click { finish() }
            rightView[1].content?.hide(true)
        }
        // PrivacyFragment fills fl_content when the screen is built.
        replaceFragment(R.id.fl_content, PrivacyFragment())
    }

    override fun initObserve() {
    }

    override fun initData() {
    }

    /**
     * Asks for the two permissions PermissionAuthorizeFragment lists.
     */
    fun checkPermissionGrant() {
        PermissionChecker.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE),
            permissionRequestCode
        )
    }

    /**
     * Whatever the answer, the privacy step is done: the "privacy" row is stored and the app goes
     * on as SplashActivity's toJump does.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Answers to other request codes are left to the base class.
        if (requestCode != permissionRequestCode) return
        AppDataBase.getInstance(this).deviceDao.insertData(DeviceBean("privacy", "true"))
        // A logged-in user goes home. A host without "driver" also goes home even while logged
        // out. Only a driver host with no login leads to LoginActivity. In both cases the second
        // argument to toActivity is true.
        if (AccountHelper.getInstance().isLogin || !BaseHttpHostHolder.host.contains("driver"))
            toActivity("/home/HomeActivity", true)
        else
            toActivity("/login/LoginActivity", true)
    }
}
