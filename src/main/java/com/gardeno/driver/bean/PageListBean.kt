/*
 * Generic page of results, totalCount plus this page's items; Java serialization succeeds only if
 * every T element is Serializable.
 */
package com.gardeno.driver.bean

import java.io.Serializable

data class PageListBean <T> (var totalCount:Int,var pageData:ArrayList<T>):Serializable
