package sk.o2.radost.settings.cardchange

import kotlinx.coroutines.launch
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Success
import sk.o2.base.ext.asSignalFlow
import sk.o2.base.ext.suspendFlow
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.base.ui.cardregistration.RegisterCardGatewayController
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.user.InAppNotificationsStore
import sk.o2.registeredcard.CardType
import sk.o2.registeredcard.RegisteredCardRepository
import sk.o2.registeredcard.RegisteredCardSyncer

class ChangeCardViewModel(
    state: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val controller: ChangeCardController,
    private val registeredCardSyncer: RegisteredCardSyncer,
    private val registeredCardRepository: RegisteredCardRepository,
    private val inAppNotificationsStore: InAppNotificationsStore,
    controllerIntentHelper: ControllerIntentHelper,
) : BaseViewModel<ChangeCardViewModel.State>(
    state,
    dispatcherProvider,
) {

    override fun setup() {

        scope.launch {
            // A null registration clears cardType, so the state also follows a card being removed.
            registeredCardRepository.observeCard().collect { cardRegistration ->
                reduce { copy(cardType = cardRegistration?.type) }
            }
        }
    }

    fun registerCard(uiText: String) {
        // Ignore repeated clicks while a registration is in progress
        if (state.value.isProcessing) return

        scope.launch {
            // alwaysEmitLoading asks for a Loading signal first, which sets isProcessing so the
            // guard above drops further taps until Success or Fail clears it.
            suspendFlow { registeredCardRepository.updateConsent(uiText) }
                .asSignalFlow(alwaysEmitLoading = true).collect { updatePaymentIdSignal ->
                    when (updatePaymentIdSignal) {
                        Loading -> reduce { copy(isProcessing = true) }
                        is Success -> {
                            // The flag is cleared before navigating, so taps are accepted again
                            // once the gateway screen closes.
                            reduce { copy(isProcessing = false, paymentId = updatePaymentIdSignal.value.idNovejKarty) }

                            val authUrl = updatePaymentIdSignal.value.gatewayUrl
                            val registerCardGatewayController = RegisterCardGatewayController(authUrl)
                            registerCardGatewayController.setTargetController(controller)
                            controller.router.pushController(fadeTransaction(registerCardGatewayController))
                        }
                        is Fail -> {
                            controller.router.pushDialogOnce(
                                tag = "o2_error_dialog",
                                factory = {
                                    ErrorDialog.create(context = it)
                                }
                            )
                            // Reset after showing the error so the user can retry.
                            reduce { copy(isProcessing = false) }
                        }
                    }
                }
        }
    }

    /**
     * cardType is null while no card is registered; paymentId holds the id from the last
     * successful consent update.
     */
    data class State(
        val cardType: CardType?,
        val paymentId: Long?,
        val isProcessing: Boolean,
    )
}
