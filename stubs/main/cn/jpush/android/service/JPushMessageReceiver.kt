// Stand-in for the JPush SDK's message receiver, which is not on Maven Central.
package cn.jpush.android.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

open class JPushMessageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The push service that sends messages is not part of this build.
    }
}
