/*
 * Holds seven mutable string fields of a user profile, none with a default value.
 */
package com.cl.core.bean

data class UserDataBean(var headPortrait:String,var nickName:String,
                        var name:String, var sex:String, var phoneNumber:String, var phone:String,var city:String)
