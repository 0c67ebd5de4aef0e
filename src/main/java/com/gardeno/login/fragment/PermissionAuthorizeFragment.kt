/*
 * Shows why the app asks for each permission and passes the grant step to the hosting
 * PermissionApplyActivity. initUI creates the adapter and wires the button, and initData fills
 * that adapter with two fixed entries, location and phone, so the adapter must exist before
 * initData runs.
 */
package com.gardeno.login.fragment

import com.cl.core.base.BaseFragment
import com.cl.core.extend.binding
import com.cl.core.extend.click
import com.gardeno.login.R
import com.gardeno.login.activity.PermissionApplyActivity
import com.gardeno.login.adapter.PrivacyAdapter
import com.gardeno.login.bean.PrivacyBean
import com.gardeno.login.databinding.LoginFragmentPermissionAuthorizeBinding

/**
 * 权限授权
 */
class PermissionAuthorizeFragment : BaseFragment(R.layout.login_fragment_permission_authorize) {

    private val binding by binding(LoginFragmentPermissionAuthorizeBinding::bind)
    /**
     * Assigned in initUI and read in initData, so running initData first would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var privacyAdapter: PrivacyAdapter
    override fun initUI() {
        privacyAdapter = PrivacyAdapter()
        binding.rcvPrivacy.adapter = privacyAdapter
        // Needs the fragment to be hosted by PermissionApplyActivity, where the actual permission
        // check runs.
        binding.tvPermissionGranted.click { (requireActivity() as PermissionApplyActivity).checkPermissionGrant() }
    }

    override fun initData() {
        privacyAdapter.setNewInstance(
            arrayListOf(
                PrivacyBean(
                    title = "地理位置权限",
                    description = "我们需要使用您的定位信息，以便更快捷的提供服务。如您拒绝授权，将无法使用App。"
                ),
                PrivacyBean(
                    title = "电话权限",
                    description = "我们需要电话权限用于确定设备ID等信息，以保障账号登录的安全性。如您拒绝授权，将无法登录App，但不影响您正常使用未登录情况下可用的功能。"
                )
            )
        )
    }

    override fun initObserve() {
    }
}
