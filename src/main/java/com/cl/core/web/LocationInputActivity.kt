/*
 * Lets the user type a place name, fetches Tencent location-search suggestions on each edit and
 * lists them. Tapping one stores its address and coordinates in AccountHelper and closes with
 * RESULT_OK. Text changes call search, which builds a region-fixed SuggestionParam and sends it.
 * Replies pass through onSuccess into the adapter, and failures reach onFailure as a prompt.
 */
package com.cl.core.web

import com.cl.core.R
import com.cl.core.base.BaseActivity
import com.cl.core.bean.LocationBean
import com.cl.core.databinding.CustomActivityLocationInputBinding
import com.cl.core.divider.CommonItemDecoration
import com.cl.core.divider.HorizontalDividerLookup
import com.cl.core.extend.binding
import com.cl.core.extend.click
import com.cl.core.extend.color
import com.cl.core.extend.dp
import com.cl.core.extend.itemClick
import com.cl.core.extend.showPromptMessage
import com.cl.core.extend.textChangeListener
import com.cl.core.util.AccountHelper
import com.tencent.lbssearch.TencentSearch
import com.tencent.lbssearch.httpresponse.HttpResponseListener
import com.tencent.lbssearch.`object`.param.SuggestionParam
import com.tencent.lbssearch.`object`.result.SuggestionResultObject
import java.util.Locale

/**
 * The activity is itself the reply listener, so each request in search can hand its callbacks back
 * to it.
 */
class LocationInputActivity : BaseActivity(), HttpResponseListener<SuggestionResultObject> {

    private val binding by binding(CustomActivityLocationInputBinding::inflate)

    private lateinit var locationAdapter: LocationInputAdapter

    override fun initData() {
    }

    override fun initUI() {
        locationAdapter = LocationInputAdapter().apply {
            itemClick { _, _, position ->
                val item = locationAdapter.getItem(position)
                // Coordinates are formatted to six decimals with Locale.US, so the separator is a
                // dot; a latitude of 34.7466 becomes "34.746600".
                AccountHelper.getInstance().inputLocation = LocationBean(
                    item.address,
                    "%.6f".format(Locale.US, item.latLng.latitude),
                    "%.6f".format(Locale.US, item.latLng.longitude),
                )
                // The result carries no Intent data; the chosen location is left in AccountHelper
                // for the caller to read.
                setResult(RESULT_OK)
                finish()
            }
        }
        // Every text change sends a new request; only the reply for the current text sets the list.
        binding.etLocationInput.textChangeListener { _, _, _, _ ->
            search(binding.etLocationInput.text.toString().trim())
        }
        // Index 1 of the title bar's left views is used as the back control; if its content is
        // null, no close handler is set.
        binding.tlTitle.leftView[1].content?.click {
            finish()
        }
        binding.rcvLocation.adapter = locationAdapter
        binding.rcvLocation.addItemDecoration(
            CommonItemDecoration(
                HorizontalDividerLookup(
                    color(R.color.color_line),
                    1.dp,
                    0,
                    0
                )
            )
        )
    }

    override fun initObserve() {
    }

    /**
     * 获取检索请求参数SearchParam
     *
     * @return 检索请求参数SearchParam
     */
    private fun getSearchParam(keyword: String): SuggestionParam {
        val region = "郑州"
        val suggestionParam: SuggestionParam = //地点检索请求参数SuggestionParam
            SuggestionParam(keyword, region)

        //只在指定城市内检索
        suggestionParam.regionFix(true)
        return suggestionParam
    }

    private fun search(keyword: String) {
        val param = getSearchParam(keyword)
        val suggestion = TencentSearch(this)
        // Delegating to the activity shares onFailure, so a failure for any keyword, current or
        // stale, still shows a prompt; only onSuccess is filtered.
        suggestion.suggestion(param, object : HttpResponseListener<SuggestionResultObject> by this {
            override fun onSuccess(statusCode: Int, result: SuggestionResultObject?) {
                // a late reply for text typed over since is dropped
                if (keyword == binding.etLocationInput.text.toString().trim()) this@LocationInputActivity.onSuccess(statusCode, result)
            }
        })
    }

    override fun onSuccess(statusCode: Int, result: SuggestionResultObject?) {
        // Replaces the whole list with the reply's data instead of appending to it.
        locationAdapter.setNewInstance(result?.data)
    }

    override fun onFailure(statusCode: Int, message: String?, throwable: Throwable?) {
        // The message argument is not used; the prompt shows the throwable's message, and nothing
        // is shown when that is null.
        showPromptMessage(throwable?.message ?: return)
    }


}
