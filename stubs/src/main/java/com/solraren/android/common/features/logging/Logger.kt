// Stand-in for the SDK's missing logger (com.solraren common code): writes to android.util.Log
// under the tag it is given. Both name sets the vendored code calls are here; the one-letter
// members log at the level their callers' messages show.
package com.solraren.android.common.features.logging

import android.util.Log

class Logger @JvmOverloads constructor(private val tag: String = "Solraren") {

    fun debug(message: String, vararg args: Any?) = write(Log.DEBUG, null, message, args)
    fun debugFormat(message: String, vararg args: Any?) = write(Log.DEBUG, null, message, args)
    fun info(message: String, vararg args: Any?) = write(Log.INFO, null, message, args)
    fun log(message: String, vararg args: Any?) = write(Log.INFO, null, message, args)
    fun logFormatted(message: String, vararg args: Any?) = write(Log.INFO, null, message, args)
    fun warning(message: String, vararg args: Any?) = write(Log.WARN, null, message, args)
    fun warn(message: String, vararg args: Any?) = write(Log.WARN, null, message, args)
    fun error(message: String, vararg args: Any?) = write(Log.ERROR, null, message, args)
    fun error(cause: Throwable, message: String) = write(Log.ERROR, cause, message, emptyArray())
    fun errorWithCause(cause: Throwable, message: String) = write(Log.ERROR, cause, message, emptyArray())
    fun errorWithCauseFormatted(cause: Throwable, message: String, vararg args: Any?) = write(Log.ERROR, cause, message, args)
    fun exception(cause: Throwable, message: String) = write(Log.ERROR, cause, message, emptyArray())
    fun b(message: String) = write(Log.DEBUG, null, message, emptyArray())
    fun d(message: String) = write(Log.DEBUG, null, message, emptyArray())
    fun e(message: String) = write(Log.ERROR, null, message, emptyArray())
    fun f(cause: Throwable, message: String) = write(Log.ERROR, cause, message, emptyArray())

    private fun write(priority: Int, cause: Throwable?, message: String, args: Array<out Any?>) {
        val text = if (args.isEmpty()) message else runCatching { message.format(*args) }.getOrDefault(message)
        Log.println(priority, tag, if (cause == null) text else text + '\n' + Log.getStackTraceString(cause))
    }
}
