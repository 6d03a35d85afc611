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
        val graph = Graphs.getOrNull(OnboardingMsisdnResolvedPushGraph::class)
        val state = onboardingFlowRepository.state.first()
        // Returns false when the onboarding graph or the flow state is missing.
        if (graph == null || state == null) return false

        val correlationId = message.messageId
        // Only a message whose mutation id equals the created order's mutation id gets past here.
        // Any other message returns false.
        if (state.orderCreatedMutationId != message.mutationId) return false

        val orderId = state.faceRecoState?.tid?.value
        val simState = state.asSim()
        val validationToken = simState?.serialNumber

        // A matched message is still treated as handled when the flow is not a retail SIM purchase
        // whose order was created. It is logged and returns true without a fetch.
        if (orderId == null || validationToken == null
            || state.purchaseType != OnboardingFlow.State.PurchaseType.RETAIL_SIM || !state.orderCreated
        ) {
            logger.logWarning(correlationId, "Correlated push, but not in awaiting msisdn resolution")
            return true
        }

        logger.logInfo(correlationId, "$message correlated with onboarding msisdn resolution. Fetching now.")

        val msisdn = graph.onboardingRepository.retrieveMsisdn(tuid = orderId, simSerialNumber = validationToken)
        // The token check above runs in the caller's context. Only the state update is switched to
        // the main dispatcher.
        withContext(dispatcherProvider.main) {
            onboardingFlowRepository.transaction { copy(msisdn = msisdn) }
        }

        logger.logInfo(correlationId, "Msisdn '$msisdn' fetched.")

        return true
    }
}
