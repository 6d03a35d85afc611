package sk.o2.push.router

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlinx.serialization.json.Json
import sk.o2.push.logger.PushMessageLoggerImpl
import sk.o2.push.router.processor.PushMessageProcessorEntry

/**
 * Reads a push message's payload (PushMessageMapper) and hands the message to the processors of its
 * type, in turn, until one has handled it. Returns whether one did.
 */
@SingleIn(AppScope::class)
@Inject
class PushMessageRouter(
    private val processors: Set<PushMessageProcessorEntry<*>>,
    json: Json,
    private val logger: PushMessageLoggerImpl,
) {
    private val mapper = PushMessageMapper(json)

    suspend fun route(messageId: String, payload: String): Boolean {
        val message = try {
            mapper(messageId, payload)
        } catch (e: Exception) {
            logger.logWarning(messageId, "Unreadable payload: ${e.message}")
            return false
        }
        if (message == null) {
            logger.logWarning(messageId, "Unknown message type or action.")
            return false
        }
        for (entry in processors) {
            if (entry.processIfMatching(message)) return true
        }
        logger.logInfo(messageId, "$message not handled by any processor.")
        return false
    }
}
