/*
 * Converts a file path into a base64 data URI labelled PNG, and a data URI back into a Bitmap.
 */
package com.cl.core.extend

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.File

fun String.toBase64(): String {
    val file = File(this)
    val base64 = Base64.encodeToString(file.readBytes(),Base64.NO_WRAP)
    return "data:image/png;base64,$base64"
}

fun String.toBitmap(): Bitmap {
    // Decodes only the text after the first comma, so input without a comma throws
    // IndexOutOfBoundsException.
    val imageBytes = Base64.decode(this.split(",")[1], Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
}
