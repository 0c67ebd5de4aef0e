package com.cl.core.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class GsonUtil {
    /**
     * The TypeToken keeps the generic type, so nested beans are parsed into their own classes.
     */
    fun <T> fromJson(json: String, typeToken: TypeToken<T>): T {
        // A fresh default Gson per call; no adapters or settings are shared.
        return Gson().fromJson(json, typeToken.type)
    }
}
