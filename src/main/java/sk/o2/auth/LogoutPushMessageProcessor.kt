/*
 * Handles a logout push message: if the subscriber named in the message is stored locally, the
 * user is logged out without notifying the server, and each step is logged under the message id.
 */
package sk.o2.auth

import sk.o2.push.logger.PushMessageLoggerImpl
import sk.o2.push.router.processor.LogoutMessage
import sk.o2.push.router.processor.PushMessageProcessor
import sk.o2.subscriber.SubscriberDao

class LogoutPushMessageProcessor(
    private val subscriberDao: SubscriberDao,
    private val authRepository: AuthRepository,
    private val pushMessageLogger: PushMessageLoggerImpl,
) : PushMessageProcessor<LogoutMessage> {
    override suspend fun process(message: LogoutMessage): Boolean {
        val subscriberId = message.subscriberId
        val tag = message.messageId

        // An unknown subscriber only gets a warning, and the method still returns true, just as it
        // does after a logout.
        if (subscriberDao.getById(subscriberId) == null) {
            pushMessageLogger.logWarning(tag, "$message received, but subscriber not found.")
            return true
        }

        pushMessageLogger.logInfo(tag, "$message received. Logging out now.")
        // sendLogoutRequest is false, so no logout call goes to the server.
        authRepository.logoutUser(reason = "logout push message", sendLogoutRequest = false)
        pushMessageLogger.logInfo(tag, "Logged out.")
        return true
    }
}
