/*
 * Drives the assisted-onboarding card verification screen, mirroring OnboardingFlow state into its
 * own State through CardVerificationStateMapper. On the primary action it checks card
 * registration, resolves an Msisdn and tells OnboardingFlow which step comes next, toggling
 * isProcessing while that runs.
 */
package sk.o2.radost.cardverification

import kotlinx.coroutines.launch
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Success
import sk.o2.base.Uninitialized
import sk.o2.base.ext.signalOf
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.msisdn.Msisdn
import sk.o2.radost.base.ui.DefaultErrorDialogController
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.data.OnboardingRepository
import sk.o2.radost.onboarding.data.PaymentCardNotRegisteredYetException

class AssistedOnboardingCardVerificationViewModel(
    state: State,
    dispatcherProvider: DispatcherProviderImpl,
    val controller: AssistedOnboardingCardVerificationController,
    private val onboardingRepository: OnboardingRepository,
    val onboardingFlow: OnboardingFlow,
) : BaseViewModel<AssistedOnboardingCardVerificationViewModel.State>(state, dispatcherProvider) {
    /**
     * The registration call's result is discarded, so only a thrown exception stops the lookup. A
     * known msisdn wins over a lookup by SIM serial, and the result is null when neither is set.
     */
    private suspend fun checkPaymentRegisteredAndRetrieveMsisdn(tuid: String, state: State): Msisdn? {
        onboardingRepository.paymentCardRegistered(tuid)
        return state.msisdn ?: state.simSerialNumber?.let {
            onboardingRepository.retrieveMsisdn(tuid, it)
        }
    }

    /**
     * Collects for the lifetime of scope, so every flow state change replaces this view model's
     * state.
     */
    override fun setup() {
        scope.launch {
            onboardingFlow.state.collect {
                reduce(CardVerificationStateMapper(it))
            }
        }
    }

    /**
     * Works from the State passed in, not the view model's current state.
     */
    fun primaryClick(tuid: String, state: State) {
        scope.launch {
            signalOf { checkPaymentRegisteredAndRetrieveMsisdn(tuid, state) }.collect { signal ->
                when (signal) {
                    is Loading, Uninitialized -> reduce { it.copy(isProcessing = true) }
                    is Success -> {
                        // Processing is cleared before the flow is advanced.
                        reduce { it.copy(isProcessing = false) }

                        val msisdn = signal.value
                        // Null here means neither msisdn nor SIM serial was known, so the order
                        // continues without a SIM.
                        if (msisdn != null) {
                            onboardingFlow.assistedOrderPaymentUpdatedWithMsisdn(msisdn)
                        } else {
                            onboardingFlow.assistedOrderPaymentUpdatedWithoutSim()
                        }
                    }
                    is Fail -> {
                        reduce { it.copy(isProcessing = false) }

                        // A card not yet registered still completes verification without a SIM;
                        // any other error opens the shared error dialog.
                        when (signal.throwable) {
                            is PaymentCardNotRegisteredYetException -> onboardingFlow.assistedOnboardingVerifiedWithoutSim()
                            else -> controller.router.pushDialogOnce("general_error_dialog") { DefaultErrorDialogController(signal.throwable) }
                        }
                    }
                }
            }
        }
    }

    data class State(
        val isProcessing: Boolean,
        val tuid: String?,
        val simSerialNumber: String?,
        val msisdn: Msisdn?
    )
}
