/*
 * Updates the order's card payment for the onboarding flow and then tells the flow which step
 * comes next. Setup starts one run straight away, and each retry click starts another. Each run
 * reads one non-null snapshot of the onboarding state, chooses a FlowContinuation, calls
 * updateOrderPayment and returns the choice. The signals it produces set isProcessing and isError,
 * and only a Success moves onboardingFlow on.
 */
package sk.o2.radost.purchase.order.ui

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Success
import sk.o2.base.Uninitialized
import sk.o2.base.ext.signalOf
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.msisdn.Msisdn
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.asSim
import sk.o2.radost.onboarding.data.OnboardingRepository

class UpdateOrderPaymentViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val onboardingRepository: OnboardingRepository,
    private val onboardingFlow: OnboardingFlow
) : BaseViewModel<UpdateOrderPaymentViewModel.State>(initialState, dispatcherProvider) {
    /**
     * Carries retry requests. It has no replay, so an emit made before the collector in setup
     * subscribes is not seen.
     */
    private val events = MutableSharedFlow<Unit>()

    override fun setup() {
        scope.launch {
            events
                .onStart { emit(Unit) } // to start the submit process immediately after setup
                .flatMapLatest {
                    onboardingFlow.state
                        .filterNotNull()
                        .take(1)
                        .flatMapLatest { flowState ->
                            val transactionId = flowState.faceRecoState?.tid?.value ?: error("No transaction")
                            val paymentId = flowState.cardPaymentId ?: error("No payment ID.")
                            val simId = flowState.asSim()?.serialNumber
                            val msisdn = flowState.msisdn
                            signalOf {
                                // The branches are checked in order, and the three ASSISTED cases
                                // come before the purchase type. For example, an ASSISTED flow
                                // with a SIM serial number but no MSISDN reaches the lookup
                                // branch, while a non-assisted RETAIL_SIM purchase gets Retail.
                                val flowContinuation: FlowContinuation =
                                    if (flowState.startedVia == OnboardingFlow.StartedVia.ASSISTED && msisdn != null) {
                                        FlowContinuation.Assisted(msisdn)
                                    } else if (flowState.startedVia == OnboardingFlow.StartedVia.ASSISTED && msisdn == null && simId == null) {
                                        FlowContinuation.Assisted(null)
                                    } else if (flowState.startedVia == OnboardingFlow.StartedVia.ASSISTED && msisdn == null && simId != null) {
                                        // Assisted with a SIM but no MSISDN, so the MSISDN is
                                        // looked up by the SIM's serial number. If this throws,
                                        // updateOrderPayment below is never reached.
                                        val resolvedMsisdn =
                                            onboardingRepository.retrieveMsisdn(
                                                transactionId,
                                                simId
                                            )
                                        FlowContinuation.Assisted(resolvedMsisdn)
                                    } else if (flowState.purchaseType == OnboardingFlow.State.PurchaseType.RETAIL_SIM) {
                                        FlowContinuation.Retail
                                    } else {
                                        FlowContinuation.Default
                                    }

                                // This runs after the continuation is chosen, whichever branch was
                                // taken, so the continuation is only returned once the update
                                // completes.
                                onboardingRepository.updateOrderPayment(transactionId, paymentId)

                                flowContinuation
                            }
                        }
                }
                .collect { signal ->
                    when (signal) {
                        // Nothing has happened yet, so the state is left as it is.
                        Uninitialized -> Unit
                        // Clearing isError here hides the previous error as soon as a retry starts
                        // loading.
                        Loading -> reduce { it.copy(isProcessing = true, isError = false) }
                        is Success -> {
                            reduce { it.copy(isProcessing = false, isError = false) }
                            // Navigation happens only after the state has been reduced to not
                            // processing.
                            when (val continuation = signal.value) {
                                FlowContinuation.Default -> onboardingFlow.orderPaymentUpdated()
                                FlowContinuation.Retail -> onboardingFlow.orderPaymentUpdatedViaRetailSim()
                                is FlowContinuation.Assisted -> {
                                    val resolvedMsisdn = continuation.resolvedMsisdn
                                    // A null here leads to the without-SIM callback. A non-null
                                    // MSISDN, whether from the state or from the lookup, goes to
                                    // the with-MSISDN callback.
                                    if (resolvedMsisdn != null) {
                                        onboardingFlow.assistedOrderPaymentUpdatedWithMsisdn(resolvedMsisdn)
                                    } else {
                                        onboardingFlow.assistedOrderPaymentUpdatedWithoutSim()
                                    }
                                }
                            }
                        }
                        is Fail -> reduce { it.copy(isProcessing = false, isError = true) }
                    }
                }
        }
    }

    /**
     * Any retry restarts the whole sequence, including the MSISDN lookup, against a fresh state
     * snapshot.
     */
    fun retryClick() {
        scope.launch {
            events.emit(Unit)
        }
    }

    /**
     * The result of a successful run, which selects the onboardingFlow callback to make.
     */
    sealed class FlowContinuation {
        data object Default : FlowContinuation()

        data object Retail : FlowContinuation()

        data class Assisted(val resolvedMsisdn: Msisdn?) : FlowContinuation()
    }

    /**
     * isProcessing is true only while Loading. isError is true only after a Fail, until the next
     * Loading or Success.
     */
    data class State(val isProcessing: Boolean, val isError: Boolean)
}
