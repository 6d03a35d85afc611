/*
 * Writes to Android logcat under the caller's tag: info at info level, warnings and throwables at
 * warning level, with metadata ignored.
 */
package sk.o2.logger.logcat

import android.util.Log

import sk.o2.logger.LOG

public class LogCatLogger : LOG.Logger {

    override fun warning(message: String, tag: String?) {
        Log.w(tag, message)
    }

    override fun recordThrowable(throwable: Throwable, tag: String?, metadata: LOG.WarningMetadata?) {
        Log.w(tag, throwable)
    }

    override fun info(message: String, tag: String?) {
        Log.i(tag, message)
    }
}
