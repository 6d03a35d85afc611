/*
 * Reports warnings and throwables to Dynatrace as errors, ignoring tags and metadata and
 * discarding info messages.
 */
package sk.o2.logger.dynatrace

import com.dynatrace.android.agent.Dynatrace

import sk.o2.logger.LOG

public class DynatraceLogger : LOG.Logger {

    override fun warning(message: String, tag: String?) {
        Dynatrace.reportError(message, 0)
    }

    override fun recordThrowable(throwable: Throwable, tag: String?, metadata: LOG.WarningMetadata?) {
        // A throwable without a message is reported under the text none.
        Dynatrace.reportError(throwable.message ?: "none", throwable)
    }

    override fun info(message: String, tag: String?) {
    }
}
