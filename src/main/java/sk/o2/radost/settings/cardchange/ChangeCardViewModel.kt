/*
 * Drives the card change screen. State holds the detected card type, the payment id of the last
 * started registration and a processing flag. setup keeps cardType in step with the card the
 * repository emits, and registerCard starts a registration and follows its progress signal. On
 * success it stores the payment id and pushes a gateway screen for the returned URL, with
 * controller as that screen's target; on failure it shows an error dialog. isProcessing stays true
 * while the request is pending, so further calls are dropped until it finishes.
 */
package sk.o2.radost.settings.cardchange

import kotlinx.coroutines.launch
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Success
import sk.o2.base.Uninitialized
import sk.o2.base.ext.signalOf
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.base.ui.cardregistration.RegisterCardGatewayController
import sk.o2.radost.base.ui.DefaultErrorDialogController
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.user.InAppNotificationsStore
import sk.o2.registeredcard.CardType
import sk.o2.registeredcard.RegisteredCardRepository
import sk.o2.registeredcard.RegisteredCardSyncer
import sk.o2.registeredcard.detectCardType

class ChangeCardViewModel(
    state: State,
    dispatcherProvider: DispatcherProviderImpl,
    val controller: ChangeCardController,
    val registeredCardSyncer: RegisteredCardSyncer,
    val registeredCardRepository: RegisteredCardRepository,
    val inAppNotificationsStore: InAppNotificationsStore,
    controllerIntentHelper: ControllerIntentHelper,
) : BaseViewModel<ChangeCardViewModel.State>(
    state,
    dispatcherProvider,
) {

    override fun setup() {

        // This collection runs for as long as scope lives, and a null registration gives a null
        // cardType.
        scope.launch {
            registeredCardRepository.observeCard().collect { cardRegistration ->
                reduce { it.copy(cardType = cardRegistration?.detectCardType()) }
            }
        }
    }

    fun registerCard(uiText: String) {
        // Ignore repeated clicks while a registration is in progress
        if (state.value.isProcessing) return

        scope.launch {
            signalOf { registeredCardRepository.initiateCardRegistration(uiText) }
                .collect { updatePaymentIdSignal ->
                    when (updatePaymentIdSignal) {
                        // Both pending states set the flag that the early return checks, so a
                        // second click during this request does nothing.
                        Uninitialized, Loading -> reduce { it.copy(isProcessing = true) }
                        is Success -> {
                            reduce { it.copy(isProcessing = false, paymentId = updatePaymentIdSignal.value.id) }

                            val authUrl = updatePaymentIdSignal.value.gatewayUrl
                            val registerCardGatewayController = RegisterCardGatewayController(authUrl)
                            // Sets this screen's controller as the Conductor target controller of
                            // the gateway screen.
                            registerCardGatewayController.targetController = controller
                            controller.router.pushController(fadeTransaction(registerCardGatewayController))
                        }
                        is Fail -> {
                            controller.router.pushDialogOnce(
                                tag = "o2_error_dialog",
                                factory = {
                                    DefaultErrorDialogController(updatePaymentIdSignal.throwable)
                                }
                            )
                            // Clearing the flag after the dialog lets the user try again, and a
                            // failure leaves paymentId as it was.
                            reduce { it.copy(isProcessing = false) }
                        }
                    }
                }
        }
    }

    data class State(
        val cardType: CardType?,
        val paymentId: Long?,
        val isProcessing: Boolean,
    )
}
