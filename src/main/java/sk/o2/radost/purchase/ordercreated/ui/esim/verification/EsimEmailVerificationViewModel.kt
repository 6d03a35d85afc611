/*
 * Drives the eSIM email-verification screen, keeping a busy flag and a transaction id in State.
 * setup mirrors the onboarding flow's state into that id. continueClicked runs the activator's
 * verify as a signal stream and sets the flag while it runs. On success it advances the onboarding
 * flow to eSIM activation; on failure it pushes an error dialog chosen by exception type. The
 * other click handlers each launch one chat or onboarding call in the view model's scope.
 */
package sk.o2.radost.purchase.ordercreated.ui.esim.verification

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Success
import sk.o2.base.Uninitialized
import sk.o2.base.ext.signalOf
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.chat.UnauthorizedChatLauncher
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.EsimPurchaseActivatorImpl
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.registerCardDeferredly
import sk.o2.radost.onboarding.resendVerificationEmailClick
import sk.o2.radost.purchase.ordercreated.ui.PurchaseOrderCreatedErrorDialogController
import sk.o2.radost.onboarding.data.EmailNotVerifiedYetException
import sk.o2.radost.onboarding.data.PaymentCardNotRegisteredYetException

class EsimEmailVerificationViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProviderImpl,
    val chatLauncher: UnauthorizedChatLauncher,
    val onboardingFlow: OnboardingFlow,
    val purchaseActivator: EsimPurchaseActivatorImpl,
    val controller: EsimEmailVerificationController,
) : BaseViewModel<EsimEmailVerificationViewModel.State>(initialState, dispatcherProvider) {

    /**
     * Collection stays active in scope, so each new onboarding state re-reduces transactionId. A
     * null state, faceRecoState or tid anywhere in the chain stores null rather than failing.
     */
    override fun setup() {
        scope.launch {
            onboardingFlow.state
                .map { state -> state?.faceRecoState?.tid?.value }
                .collect { transactionId ->
                    reduce { it.copy(transactionId = transactionId) }
                }
        }
    }

    fun continueClicked() {
        scope.launch {
            signalOf { purchaseActivator.verify() }
                .collect { signal ->
                    when (signal) {
                        // Uninitialized is grouped with Loading so isProcessing turns true from
                        // the first emission, before verify has reported anything.
                        Uninitialized, is Loading -> reduce { it.copy(isProcessing = true) }
                        is Success -> {
                            // The flag is cleared before navigating so the screen is not left busy
                            // if the flow returns here.
                            reduce { it.copy(isProcessing = false) }
                            onboardingFlow.eSimActivation()
                        }
                        is Fail -> {
                            // Cleared on every failure before a dialog is chosen, so the user can
                            // retry after dismissing it.
                            reduce { it.copy(isProcessing = false) }
                            // Known verification failures get their own dialog, anything else the general one
                            when (val throwable = signal.throwable) {
                                is PaymentCardNotRegisteredYetException -> controller.router.pushDialogOnce(
                                    "card_not_registered_error_dialog",
                                    EsimVerificationDialogFactory(1, controller)
                                )
                                is EmailNotVerifiedYetException -> controller.router.pushDialogOnce(
                                    "email_not_verified_error_dialog",
                                ) { PurchaseOrderCreatedErrorDialogController() }
                                else -> controller.router.pushDialogOnce(
                                    "general_error_dialog",
                                    EsimVerificationDialogFactory(0, throwable)
                                )
                            }
                        }
                    }
                }
        }
    }

    fun launchChatClicked() {
        scope.launch {
            chatLauncher.launchChat()
        }
    }

    fun registerCard() {
        scope.launch {
            onboardingFlow.registerCardDeferredly()
        }
    }

    fun resendEmailClicked() {
        scope.launch {
            onboardingFlow.resendVerificationEmailClick()
        }
    }

    /**
     * isProcessing is true only between an Uninitialized or Loading signal and the following
     * Success or Fail. transactionId stays null until the onboarding state carries a tid.
     */
    data class State(
        val isProcessing: Boolean,
        val transactionId: String?,
    )
}
