package com.cl.core.web.bean

import java.io.Serializable

/**
 * data：传递的参数
 */
data class BaseWebDataBean(
    var url: String,
    var orderString: String,//支付宝字符串
    var title: String,
    var imageSrc: HashMap<String,String>,
    var sureText: String,
    var cancelText: String,
    var type: String,
    var message: String,
    var phoneNumber: String,
    var images: String,
    var data: HashMap<String,Any>,
    var header: HashMap<String,Any>              ):Serializable
