/*
 * Handles unlock push messages by finding the subscriber whose port-in mutation matches the
 * message's mutation id. For that subscriber it logs the match, resets the port-in mutation state
 * to NONE and logs again.
 */
package sk.o2.radost.user.subscriber.push

import sk.o2.mutation.db.DbMutationState
import sk.o2.push.logger.PushMessageLoggerImpl
import sk.o2.push.router.processor.PushMessageProcessor
import sk.o2.push.router.processor.UnlockMessage
import sk.o2.radost.user.subscriber.db.SubscriberQueries

public class PortInUnlockMessageProcessor(
    private val subscriberQueries: SubscriberQueries,
    private val logger: PushMessageLoggerImpl,
) : PushMessageProcessor<UnlockMessage> {
    public override suspend fun process(message: UnlockMessage): Boolean {
        val subscriberId = with(subscriberQueries) {
            // Yields null when no row matches; as in SQLDelight, more than one matching row makes
            // this throw.
            subscriberByPortInMutationId(message.mutationId).executeAsOneOrNull()
                ?.also {
                    logger.logInfo(
                        message.messageId,
                        "$message correlated with port in of subscriber '$it'. Will reset mutation state."
                    )
                    // Sets the port-in state to NONE and passes null for the other two values, for
                    // this subscriber only.
                    updatePortInState(DbMutationState.NONE, null, null, it)
                    logger.logInfo(message.messageId, "Port in mutation state reset.")
                }
        }
        // Returns true only when a subscriber was found and reset, and false when the message
        // matched nothing.
        return subscriberId != null
    }
}
