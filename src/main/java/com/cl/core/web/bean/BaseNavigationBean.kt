package com.cl.core.web.bean

import java.io.Serializable

/**导航栏配置*/
data class BaseNavigationBean(var title:String,
                              var titleColor:String?=null,
                              var hideBack:Boolean=false,
                              var hideClose:Boolean=false):Serializable
