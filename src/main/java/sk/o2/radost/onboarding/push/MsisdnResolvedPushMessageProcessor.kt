package sk.o2.radost.onboarding.push

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import sk.o2.base.di.Graphs
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.push.logger.PushMessageLoggerImpl
import sk.o2.push.router.processor.MoveNextMessage
import sk.o2.push.router.processor.PushMessageProcessor
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.OnboardingFlowRepository
import sk.o2.radost.onboarding.asSim

class MsisdnResolvedPushMessageProcessor(
    private val onboardingFlowRepository: OnboardingFlowRepository,
    private val dispatcherProvider: DispatcherProviderImpl,
    private val logger: PushMessageLoggerImpl,
) : PushMessageProcessor<MoveNextMessage> {

    override suspend fun process(message: MoveNextMessage): Boolean {
        val graph = Graphs.getOrNull(OnboardingMsisdnResolvedPushGraph::class) as OnboardingMsisdnResolvedPushGraph?
        val state = onboardingFlowRepository.state.first()
        // Returns false when the onboarding graph or the flow state is missing.
        if (graph == null || state == null) return false

        val correlationId = message.correlationId
        // Only a message whose pushMessageId equals the flow's correlationId gets past here. Any
        // other message returns false.
        if (state.correlationId != message.pushMessageId) return false

        val orderId = state.order?.orderId
        val simState = state.asSim()
        val validationToken = simState?.validationToken

        // A matched message is still treated as handled when the flow is not a sending retail SIM
        // purchase with no msisdn error and no go-back modal. It is logged and returns true
        // without a fetch.
        if (orderId == null || validationToken == null
            || state.purchaseType != OnboardingFlow.State.PurchaseType.RETAIL_SIM || state.goBackModalShown
            || !state.sending || state.msisdnError != null
        ) {
            logger.warn(correlationId = correlationId, message = "Correlated push, but not in awaiting msisdn resolution")
            return true
        }

        logger.info(
            correlationId = correlationId,
            message = "$message correlated with onboarding msisdn resolution. Fetching now.",
        )

        val msisdn = graph.onboardingRepository.checkValidationToken(orderId, validationToken)
        // The token check above runs in the caller's context. Only the state update is switched to
        // the main dispatcher.
        withContext(dispatcherProvider.main()) {
            onboardingFlowRepository.transaction { it.copy(assignedMsisdn = msisdn) }
        }

        logger.info(
            correlationId = correlationId,
            message = "Msisdn '$msisdn' fetched.",
        )

        return true
    }
}
