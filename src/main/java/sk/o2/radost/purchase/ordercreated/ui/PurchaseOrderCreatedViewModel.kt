/*
 * Drives the screen shown after a purchase order is created. It mirrors the onboarding flow's
 * transaction id into its state. On confirmation, it checks card registration and then e-mail
 * verification for that id, showing a dialog for each failure type. Because setup collects the id
 * on scope, confirmSimDeliveredClicked does nothing until a non-null id has arrived. isProcessing
 * follows the Loading, Success and Fail signals of that check, while the other click handlers each
 * launch a single onboarding-flow or chat call.
 */
package sk.o2.radost.purchase.ordercreated.ui

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Success
import sk.o2.base.ext.signalOf
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.chat.UnauthorizedChatLauncher
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.registerCardDeferredly
import sk.o2.radost.onboarding.resendVerificationEmailClick
import sk.o2.radost.onboarding.data.EmailNotVerifiedYetException
import sk.o2.radost.onboarding.data.OnboardingRepository
import sk.o2.radost.onboarding.data.PaymentCardNotRegisteredYetException

class PurchaseOrderCreatedViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProviderImpl,
    val controller: PurchaseOrderCreatedController,
    internal val onboardingRepository: OnboardingRepository,
    internal val chatLauncher: UnauthorizedChatLauncher,
    val onboardingFlow: OnboardingFlow,
) : BaseViewModel<PurchaseOrderCreatedViewModel.State>(
    initialState,
    dispatcherProvider,
) {

    override fun setup() {
        scope.launch {
            // The id is read through several nullable links, so a missing flow state, face
            // recognition state or tid yields null and clears transactionId instead of keeping an
            // older value.
            onboardingFlow.state
                .map { it?.faceRecoState?.tid?.value }
                .collect { transactionId ->
                    reduce { it.copy(transactionId = transactionId) }
                }
        }
    }

    // Confirms the delivery and requests the customer approval; known failure causes get their own dialog.
    fun confirmSimDeliveredClicked() {
        // Without a transaction id neither check can run, so the click is ignored and isProcessing
        // stays unchanged.
        val tuid = state.value.transactionId ?: return
        scope.launch {
            signalOf {
                // The e-mail is only checked after the card check has returned, so a failure
                // there skips it.
                onboardingRepository.paymentCardRegistered(tuid)
                onboardingRepository.emailVerified(tuid)
            }
                .collect { signal ->
                    when {
                        // Reached after both checks completed; isProcessing is cleared before the
                        // flow is told the e-mail is verified.
                        signal is Success -> {
                            reduce { it.copy(isProcessing = false) }
                            onboardingFlow.emailVerified()
                        }

                        signal is Fail -> {
                            reduce { it.copy(isProcessing = false) }
                            val throwable = signal.throwable
                            // Each cause uses its own dialog tag; the card dialog's factory
                            // receives the controller and the general one the throwable, and any
                            // other exception falls to the general branch.
                            when (throwable) {
                                is PaymentCardNotRegisteredYetException -> controller.router.pushDialogOnce(
                                    "card_not_registered_error_dialog",
                                    DialogControllerFactory(2, controller),
                                )

                                is EmailNotVerifiedYetException -> controller.router
                                    .pushDialogOnce(
                                        "email_not_verified_error_dialog",
                                    ) { PurchaseOrderCreatedErrorDialogController() }

                                else -> controller.router.pushDialogOnce(
                                    "general_error_dialog",
                                    DialogControllerFactory(0, throwable),
                                )
                            }
                        }

                        // Set here and reset by the Success and Fail branches, so it marks a check
                        // in progress.
                        signal is Loading -> {
                            reduce { it.copy(isProcessing = true) }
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

    /**
     * Like the other handlers, it launches on scope and returns at once, so the caller never waits
     * for the call to finish.
     */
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
     * transactionId is null until the onboarding flow supplies one.
     */
    data class State(
        val isProcessing: Boolean,
        val transactionId: String?,
    )
}
