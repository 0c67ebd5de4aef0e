/*
 * Fills login_item_privacy rows from PrivacyBean items, one row per item, through the base
 * adapter's binding inflate.
 */
package com.gardeno.login.adapter

import com.cl.core.base.BaseBindingAdapter
import com.gardeno.login.R
import com.gardeno.login.bean.PrivacyBean
import com.gardeno.login.databinding.LoginItemPrivacyBinding

class PrivacyAdapter : BaseBindingAdapter<PrivacyBean,LoginItemPrivacyBinding>(LoginItemPrivacyBinding::inflate,
    R.layout.login_item_privacy) {
    override fun convert(holder: BaseBindingHolder, item: PrivacyBean) {
        // Each call overwrites both text views, so recycled rows never keep stale text.
        holder.getViewBinding<LoginItemPrivacyBinding>().apply {
            tvPrivacyTitle.text = item.title
            tvPrivacyDescription.text = item.description

        }

    }
}
