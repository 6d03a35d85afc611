package sk.o2.radost.purchase.ordercreated.ui

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Success
import sk.o2.base.ext.signalFlow
import sk.o2.base.ext.withLoading
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.chat.UnauthorizedChatLauncher
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.onboarding.OnboardingFlow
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
        viewModelScope.launch {
            // Mirrors the face-recognition transaction id into State; it becomes null whenever the
            // flow state or its faceRecoState is null, so an earlier id is overwritten.
            onboardingFlow.stateHolder.observe()
                .map { it?.faceRecoState?.transactionId }
                .collect { transactionId ->
                    reduce { it.copy(transactionId = transactionId) }
                }
        }
    }

    // Confirms the delivery and requests the customer approval; known failure causes get their own dialog.
    fun confirmSimDeliveredClicked(simId: String) {
        viewModelScope.launch {
            signalFlow {
                // The approval is only requested after the order state fetch has returned, so a
                // failure here skips it.
                onboardingRepository.fetchOrderState(simId)
                onboardingRepository.loadCustomerApproval(simId)
            }
                .withLoading(true)
                .collect { signal ->
                    when {
                        signal is Success -> {
                            // The busy flag is cleared before moving on, so the screen is not left
                            // processing if the flow navigates away.
                            reduce { it.copy(isProcessing = false) }
                            onboardingFlow.onSimDeliveryConfirmed()
                        }

                        signal is Fail -> {
                            // Cleared on failure too, otherwise the screen would stay busy behind
                            // the error dialog.
                            reduce { it.copy(isProcessing = false) }
                            val throwable = signal.exc
                            // Each failure cause pushes under its own dialog tag, with every
                            // unmatched exception going to the general error dialog.
                            when (throwable) {
                                is PaymentCardNotRegisteredYetException -> controller.router.pushDialogOnce(
                                    "card_not_registered_error_dialog",
                                ) { PaymentCardRegistrationFailedDialogController(controller) }

                                is EmailNotVerifiedYetException -> controller.router
                                    .pushDialogOnce(
                                        "email_not_verified_error_dialog",
                                    ) { CantVerifyEmailDialogController() }

                                else -> controller.router.pushDialogOnce(
                                    "general_error_dialog",
                                ) { GeneralErrorDialogController(throwable) }
                            }
                        }

                        signal is Loading -> {
                            reduce { it.copy(isProcessing = true) }
                        }
                    }
                }
        }
    }

    fun launchChatClicked() {
        viewModelScope.launch {
            chatLauncher.launch()
        }
    }

    fun registerCard() {
        viewModelScope.launch {
            onboardingFlow.registerCard()
        }
    }

    fun resendEmailClicked() {
        viewModelScope.launch {
            onboardingFlow.resendEmail()
        }
    }

    data class State(
        val isProcessing: Boolean,
        val transactionId: String?,
    )
}
