/*
 * Serializable pair of title and description shown in each privacy row.
 */
package com.gardeno.login.bean

import java.io.Serializable

data class PrivacyBean(
    var title :String,
    var description :String
) :Serializable
