// Stand-in for Tencent's place-search server behind TencentSearch.suggestion (a phone asks it over
// the network): it answers from the places a run adds, matching the keyword in title or address and,
// with regionFix, the city; or with the failure a run arranges. Answers come on the main thread, as
// the SDK's do; like the SDK, it sends nothing without a keyword and region.
package com.gardeno.host

import android.os.Handler
import android.os.Looper
import com.tencent.lbssearch.TencentSearch
import com.tencent.lbssearch.`object`.param.SuggestionParam
import com.tencent.lbssearch.`object`.result.SuggestionResultObject
import com.tencent.lbssearch.`object`.result.SuggestionResultObject.SuggestionData
import com.tencent.map.tools.net.http.HttpResponseListener
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers.getField

@Implements(TencentSearch::class)
class ShadowTencentSearch {

    companion object {
        /** The places the server knows. */
        @JvmField val places = mutableListOf<SuggestionData>()

        /** When set, the server fails with it: code, message, cause. */
        @JvmField var failure: Triple<Int, String, Throwable?>? = null
    }

    @Implementation
    fun suggestion(param: SuggestionParam, listener: HttpResponseListener<SuggestionResultObject>) {
        if (!param.checkParams()) return
        val keyword = getField<String>(param, "keyword")
        val region = getField<String>(param, "region")
        val found = places.filter {
            (it.title.contains(keyword) || it.address.contains(keyword)) &&
                (getField<Int>(param, "regionFix") == 0 || it.city.contains(region))
        }
        val failed = failure
        Handler(Looper.getMainLooper()).post {
            if (failed != null) listener.onFailure(failed.first, failed.second, failed.third)
            else listener.onSuccess(0, SuggestionResultObject().apply { count = found.size; data = found })
        }
    }
}
