package com.cl.core.web

const val WEB_URL="url"
const val WEB_NAVIGATION="navigation"
const val WEB_DATA="data"
/**
 * 返回时刷新页面
 */
const val WEB_BACK=1001
/**
 * 选取地址
 */
const val INPUT_LOCATION=2001
