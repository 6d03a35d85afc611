/*
 * Sends throwables to Firebase Crashlytics as non-fatal exceptions, skipping the listed network
 * exception types; warnings and info messages are discarded, and the tag is ignored.
 */
package sk.o2.logger.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLException

import sk.o2.logger.LOG

public class CrashlyticsLogger : LOG.Logger {

    override fun warning(message: String, tag: String?) {
    }

    override fun recordThrowable(throwable: Throwable, tag: String?, metadata: LOG.WarningMetadata?) {
        // Network failures are not reported
        when (throwable) {
            is UnknownHostException -> return
            is SocketTimeoutException -> return
            is SSLException -> return
            is SocketException -> return
            is ConnectException -> return
        }

        FirebaseCrashlytics.getInstance().apply {
            // When metadata is given, its value is stored as a custom key before recordException,
            // so the report carries it; the key name is always the expired access token constant.
            if (metadata != null) {
                setCustomKey(LOG.WarningMetadata.KEY_EXPIRED_ACCESS_TOKEN, metadata.value)
            }
            recordException(throwable)
        }
    }

    override fun info(message: String, tag: String?) {
    }
}
