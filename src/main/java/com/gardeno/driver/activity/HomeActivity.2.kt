package com.gardeno.driver.activity

/**
 * Window in milliseconds, 2000 ms, within which a second back press must land to count as an exit.
 */
const val EXIT_TIME = 2000
