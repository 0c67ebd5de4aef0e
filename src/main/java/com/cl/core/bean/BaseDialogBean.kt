/*
 * Holds a dialog's message, button texts, optional title and image, and a message index range, as
 * a Serializable value.
 */
package com.cl.core.bean

import java.io.Serializable

/**
 * Only message and sureText must be passed; every other field has a default.
 */
data class BaseDialogBean(
    var message: String,
    var sureText: String,
    var cancelText: String? = null,
    var title: String? = null,
    var imageSrc: Int? = null,
    var imagePath: String? = null,
    var messageHtml: Boolean = false,
    var messageStartIndex: Int = 0,
    var messageEndIndex: Int = 0
) : Serializable
