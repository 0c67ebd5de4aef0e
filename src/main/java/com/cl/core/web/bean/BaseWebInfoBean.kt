package com.cl.core.web.bean

import java.io.Serializable

/**
 * 接收传递的参数实体
 * type:类型
 * successCallbackName:成功回调函数名称
 * failCallbackName:失败回调函数名称
 * data:传递的参数
 * navigation:导航栏配置
 */
data class BaseWebInfoBean<T>(
    var key: String,
    var value: Any,
    var data: T,
    var type: String,
    var successCallbackName: String,
    var failCallbackName: String,
    var navigation: BaseNavigationBean
):Serializable
