/*
 * Handles a push about a registered card's status during onboarding. It needs both the
 * OnboardingRegisteredCardPushGraph and a current flow state, or it returns false; with both
 * present it returns true on every path. An approved card triggers an order-state call, a
 * notification and an emit on cardChanges, and any other value shows a resend notification
 * instead.
 */
package sk.o2.radost.onboarding.push

import kotlinx.coroutines.flow.first
import sk.o2.base.di.Graphs
import sk.o2.push.logger.PushMessageLoggerImpl
import sk.o2.push.router.processor.PushMessageProcessor
import sk.o2.push.router.processor.RegisteredCardMessage
import sk.o2.radost.onboarding.OnboardingFlowRepository
import sk.o2.radost.onboarding.R
import sk.o2.text.Texts

class RegisteredCardPushMessageProcessor(
    private val onboardingFlowRepository: OnboardingFlowRepository,
    private val logger: PushMessageLoggerImpl,
) : PushMessageProcessor<RegisteredCardMessage> {
    override suspend fun process(message: RegisteredCardMessage): Boolean {
        val graph = Graphs.getOrNull(OnboardingRegisteredCardPushGraph::class)
        val state = onboardingFlowRepository.state.first()
        // Only the first value of state is read, so every check below uses the state as it was
        // when the message arrived.
        if (graph == null || state == null) return false

        val orderId = state.faceRecoState?.tid?.value
        // A flow with no created order still counts as handled. The message is only logged.
        if (orderId == null || !state.orderCreated) {
            logger.logWarning(message.messageId, "Received $message with changed status of registered card did not pass")
            return true
        }

        logger.logInfo(message.messageId, "Received $message with changed status of registered card.")

        val onboardingRepository = graph.onboardingRepository
        val onboardingRegisteredCardChangeNotifier = graph.onboardingRegisteredCardChangeNotifier
        val notificationDisplayer = graph.notificationDisplayer
        val fromCardText = when (message.approved) {
            true -> {
                // If this call throws, the notification and the cardChanges emit below are never
                // reached.
                onboardingRepository.orderState(tuid = orderId)
                notificationDisplayer.show(Texts.getText(R.string.simStockBuyNotificationTitle), 1_000, Texts.getText(R.string.simStockBuyNotificationMessage), null)
                onboardingRegisteredCardChangeNotifier.cardChanges.emit(Unit)

                "The card is registered and a notification has been shown"
            }

            else -> {
                notificationDisplayer.show(Texts.getText(R.string.simStockBuyResendNotificationTitle), 1_000, Texts.getText(R.string.simStockBuyResendNotificationMessage), null)

                // Returning here skips the final info log, so a rejected card leaves only the
                // earlier log line.
                return true
            }
        }

        logger.logInfo(message.messageId, fromCardText)
        return true
    }
}
