/*
 * Push service that relies entirely on JPush's common service behaviour.
 */
package com.gardeno.parking

import cn.jpush.android.service.JCommonService

class MyPushService : JCommonService()
