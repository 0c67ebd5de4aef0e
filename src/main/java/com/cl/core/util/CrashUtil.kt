package com.cl.core.util

import android.content.Context
import android.util.Log
import java.io.File

/**
 * 崩溃捕获: an uncaught exception is written to files/crash/ before the default handler ends the
 * app.
 */
class CrashUtil private constructor() : Thread.UncaughtExceptionHandler {

    companion object {
        val instance = CrashUtil()
    }

    private lateinit var crashDir: File
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    fun init(context: Context) {
        crashDir = File(context.filesDir, "crash")
        // a second init keeps the handler it found the first time, not itself
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler().takeIf { it !== this } ?: defaultHandler
        // The old handler is read before this one is installed. In the reverse order it would find
        // only itself.
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        val report = "${thread.name}\n${Log.getStackTraceString(throwable)}"
        Log.e("CrashUtil", report)
        // A no-op when the directory already exists.
        crashDir.mkdirs()
        // The millisecond time names each report, so crashes do not overwrite one another.
        File(crashDir, "crash-${System.currentTimeMillis()}.txt").writeText(report)
        defaultHandler?.uncaughtException(thread, throwable)
    }
}
