/*
 * Serializable value tying a drawer option's name and Int image to its actionPath string.
 */
package com.gardeno.driver.bean

import java.io.Serializable

data class HomeDrawerOptionBean (var actionName:String ,var actionImg:Int,var actionPath:String):
    Serializable
