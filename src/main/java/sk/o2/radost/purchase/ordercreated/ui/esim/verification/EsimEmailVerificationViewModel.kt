package sk.o2.radost.purchase.ordercreated.ui.esim.verification

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Success
import sk.o2.base.Uninitialized
import sk.o2.base.ext.toFlow
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.chat.UnauthorizedChatLauncher
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.EsimPurchaseActivatorImpl
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.data.EmailNotVerifiedYetException
import sk.o2.radost.onboarding.data.PaymentCardNotRegisteredYetException

class EsimEmailVerificationViewModel(
    state: State,
    dispatcherProvider: DispatcherProviderImpl,
    val chatLauncher: UnauthorizedChatLauncher,
    val onboardingFlow: OnboardingFlow,
    val purchaseActivator: EsimPurchaseActivatorImpl,
    val controller: EsimEmailVerificationController,
) : BaseViewModel<EsimEmailVerificationViewModel.State>(state, dispatcherProvider) {

    override fun setup() {
        scope.launch {
            // Mirrors the transaction id from the onboarding store. It becomes null whenever the
            // stored state or its face recognition state is null.
            onboardingFlow.stateStore.observe()
                .map { state -> state?.faceRecoState?.transactionId }
                .collect { transactionId ->
                    setState { copy(transactionId = transactionId) }
                }
        }
    }

    /**
     * Each click starts its own verify flow and maps every emitted signal onto the processing
     * state and the follow-up action.
     */
    fun continueClicked() {
        scope.launch {
            (purchaseActivator::verify)
                .toFlow()
                .collect { signal ->
                    when (signal) {
                        // Both the not-yet-started and loading signals count as in progress, so
                        // the processing state shows from the moment verification begins.
                        Uninitialized, is Loading -> setState { copy(isProcessing = true) }
                        is Success -> {
                            // Processing is cleared before the flow advances, so the state never
                            // stays in processing after success.
                            setState { copy(isProcessing = false) }
                            onboardingFlow.completeVerification()
                        }
                        is Fail -> {
                            // Processing is cleared here too, so the user can press continue again
                            // after dismissing the error dialog.
                            setState { copy(isProcessing = false) }
                            // Known verification failures get their own dialog, anything else the general one
                            when (val throwable = signal.error) {
                                is PaymentCardNotRegisteredYetException -> controller.router.pushDialogOnce(
                                    "card_not_registered_error_dialog",
                                    EsimVerificationDialogFactory(
                                        type = EsimVerificationDialogType.CARD_NOT_REGISTERED,
                                        controller = controller
                                    )
                                )
                                is EmailNotVerifiedYetException -> controller.router.pushDialogOnce(
                                    "email_not_verified_error_dialog",
                                    EsimVerificationDialogFactory(
                                        type = EsimVerificationDialogType.EMAIL_NOT_VERIFIED
                                    )
                                )
                                else -> controller.router.pushDialogOnce(
                                    "general_error_dialog",
                                    EsimVerificationDialogFactory(
                                        type = EsimVerificationDialogType.GENERAL,
                                        throwable = throwable
                                    )
                                )
                            }
                        }
                    }
                }
        }
    }

    fun launchChatClicked() {
        scope.launch {
            chatLauncher.launch()
        }
    }

    fun registerCard() {
        scope.launch {
            onboardingFlow.registerCard()
        }
    }

    fun resendEmailClicked() {
        scope.launch {
            onboardingFlow.resendEmail()
        }
    }

    /**
     * isProcessing drives the in-progress display; transactionId is null until the onboarding
     * store provides one.
     */
    data class State(
        val isProcessing: Boolean,
        val transactionId: String?,
    )
}
