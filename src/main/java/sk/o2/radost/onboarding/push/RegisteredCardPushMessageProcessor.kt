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
        val graph = Graphs.getOrNull(OnboardingRegisteredCardPushGraph::class) as OnboardingRegisteredCardPushGraph?
        val state = onboardingFlowRepository.state.first()
        if (graph == null || state == null) return false

        val orderId = state.order?.orderId
        // A flow with no order, not sending, or with a card error still counts as handled. The
        // message is only logged.
        if (orderId == null || !state.sending || state.fromCardError != null) {
            logger.warn(correlationId = message.correlationId, message = "Received $message with changed status of registered card did not pass")
            return true
        }

        logger.info(correlationId = message.correlationId, message = "Received $message with changed status of registered card.")

        val onboardingRepository = graph.onboardingRepository
        val onboardingRegisteredCardChangeNotifier = graph.onboardingRegisteredCardChangeNotifier
        val notificationDisplayer = graph.notificationDisplayer
        val fromCardText = when (message.fromCard) {
            true -> {
                // The order state is fetched first. If that call throws, no notification is shown
                // and no card change is emitted.
                onboardingRepository.fetchOrderState(orderId = orderId)
                notificationDisplayer.show(Texts.getText(R.string.simStockBuyNotificationTitle), 1_000, Texts.getText(R.string.simStockBuyNotificationMessage), null)
                onboardingRegisteredCardChangeNotifier.cardChanges.emit(Unit)

                "The card is registered and a notification has been shown"
            }

            else -> {
                // The resend case returns early, so the closing log line is never written for it.
                notificationDisplayer.show(Texts.getText(R.string.simStockBuyResendNotificationTitle), 1_000, Texts.getText(R.string.simStockBuyResendNotificationMessage), null)

                return true
            }
        }

        logger.info(correlationId = message.correlationId, message = fromCardText)
        return true
    }
}
