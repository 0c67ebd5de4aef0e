/*
 * Holds one orderString value and, unlike the other beans, does not implement Serializable.
 */
package com.gardeno.driver.bean

data class PayResultBean(var orderString:String)
