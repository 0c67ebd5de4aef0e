/*
 * Push message receiver that keeps JPush's base receiver behaviour unchanged.
 */
package com.gardeno.parking

import cn.jpush.android.service.JPushMessageReceiver

class MyPushReceiver : JPushMessageReceiver()
