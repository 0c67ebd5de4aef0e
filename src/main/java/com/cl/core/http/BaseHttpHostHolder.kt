/*
 * Global holder for hosts and version code; reading any property before it is assigned throws.
 */
package com.cl.core.http

object BaseHttpHostHolder {
    
    lateinit var host:String

    lateinit var web_host:String
    
    lateinit var versionCode:String
}
