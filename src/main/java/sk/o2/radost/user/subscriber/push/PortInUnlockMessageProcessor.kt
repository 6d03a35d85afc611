package sk.o2.radost.user.subscriber.push

import sk.o2.mutation.db.DbMutationState
import sk.o2.push.logger.PushMessageLoggerImpl
import sk.o2.push.router.processor.PushMessageProcessor
import sk.o2.push.router.processor.UnlockMessage
import sk.o2.radost.user.subscriber.SubscriberDaoImpl

public class PortInUnlockMessageProcessor(
    private val dao: SubscriberDaoImpl,
    private val logger: PushMessageLoggerImpl,
) : PushMessageProcessor<UnlockMessage> {
    public override suspend fun process(message: UnlockMessage): Boolean {
        // executeAsOneOrNull gives null when no subscriber holds this port-in mutation id, and
        // throws when several do.
        val subscriberId = with(dao.subscriberQueries) {
            subscriberByPortInMutationId(message.mutationId).executeAsOneOrNull()
                ?.also {
                    logger.log(
                        message.id,
                        "$message correlated with port in of subscriber '$it'. Will reset mutation state."
                    )
                    resetPortInMutationState(it, DbMutationState.NONE)
                    logger.log(message.id, "Port in mutation state reset.")
                }
        }
        // True only when a subscriber matched and its port-in state was reset.
        return subscriberId != null
    }
}
