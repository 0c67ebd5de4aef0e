// Stand-in for the JPush SDK, which is not on Maven Central: a local push client that records
// the debug flag, the init context and the alias registered per sequence number. No network.
package cn.jpush.android.api

import android.content.Context

object JPushInterface {
    var debugMode = false
        private set
    var context: Context? = null
        private set
    var alias: String? = null
        private set
    val aliases = HashMap<Int, String>()

    @JvmStatic
    fun setDebugMode(debug: Boolean) {
        debugMode = debug
    }

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    @JvmStatic
    fun setAlias(context: Context, sequence: Int, alias: String) {
        if (this.context == null) init(context)
        aliases[sequence] = alias
        this.alias = alias
    }
}
