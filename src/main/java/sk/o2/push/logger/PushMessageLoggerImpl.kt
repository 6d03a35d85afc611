package sk.o2.push.logger

import dev.zacsweers.metro.Inject
import sk.o2.logger.LOG

/**
 * The log of push handling: each line names the push message it is about. ONE name each: the
 * processors' log/info/logIgnored → [logInfo], warn → [logWarning].
 */
@Inject
class PushMessageLoggerImpl {
    fun logInfo(messageId: String, message: String) {
        LOG.info("Push $messageId: $message")
    }

    fun logWarning(messageId: String, message: String) {
        LOG.warning("Push $messageId: $message")
    }
}
