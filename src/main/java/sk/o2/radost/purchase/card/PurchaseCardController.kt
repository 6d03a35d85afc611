/*
 * Hosts the card-registration step of a purchase as a Compose screen and passes payment gateway
 * results to its view model. The view model is built from the graph's factory, with a starting
 * state read from the bundle, and it gets this controller as its navigator and intent helper. A
 * gateway success goes straight to the view model. A failure is tracked and then shows an error
 * dialog, and dismissing that dialog defers registration. Every result is checked against the view
 * model's current state.
 */
package sk.o2.radost.purchase.card

import android.os.Bundle
import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.intent.ControllerIntentHelper
import sk.o2.paymentgateway.PaymentGatewayResult
import sk.o2.paymentgateway.PaymentGatewayResultListener
import sk.o2.radost.base.ui.cardregistration.CardRegistrationErrorDialogController
import sk.o2.radost.base.ui.cardregistration.CardRegistrationErrorDialogListener
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.purchase.card.di.PurchaseCardControllerGraph

class PurchaseCardController(bundle: Bundle) :
    BaseComposeController<PurchaseCardControllerGraph, PurchaseCardViewModel>(bundle),
    PurchaseCardNavigator,
    PaymentGatewayResultListener,
    CardRegistrationErrorDialogListener,
    Analytics.TracksScreenView {

    /**
     * Gives the screen name and content group that analytics uses when it tracks a view of this
     * screen.
     */
    override fun getScreenNameAndGroup() =
        Analytics.ScreenNameAndGroup(
            screen = "Platobná karta",
            contentGroup = "order",
        )

    override val parentGraph: KClass<PurchaseCardControllerGraph> = PurchaseCardControllerGraph::class

    override fun createViewModel(graph: PurchaseCardControllerGraph): PurchaseCardViewModel =
        with(graph.purchaseCardViewModelFactory) {
            // Only isDeferredRegistration comes from the bundle, and it is false when the key is
            // absent. The other flags start false and purchaseType starts null, so the failure
            // check treats them as unset until the view model updates its state.
            PurchaseCardViewModel(
                state = PurchaseCardViewModel.State(
                    isDeferredRegistration = args.getBoolean("key.is_deferred_registration", false),
                    isProcessing = false,
                    isAssistedOnboarding = false,
                    purchaseType = null,
                ),
                dispatcherProvider = dispatcherProvider,
                purchaseCardController = this@PurchaseCardController,
                registeredCardRepository = registeredCardRepository,
                onboardingFlow = onboardingFlowFactory.createOnboardingFlow(this@PurchaseCardController),
                onboardingRegisteredCardChangeNotifier = onboardingRegisteredCardChangeNotifier,
                helper = ControllerIntentHelper(this@PurchaseCardController),
                analytics = analytics,
            )
        }

    @Composable
    override fun composeContent(viewModel: PurchaseCardViewModel) = PurchaseCardScreen(viewModel)

    override fun onResult(result: PaymentGatewayResult) {
        // Results arriving while a registration is in progress are ignored
        if (viewModel.state.value.isProcessing) return
        // Error and Fail take the same failure path; only Success registers the card.
        when (result) {
            is PaymentGatewayResult.Success -> result.onPayGateSuccess()
            is PaymentGatewayResult.Error,
            is PaymentGatewayResult.Fail,
            ->
                result.onPayGateFailure()
        }
    }

    private fun PaymentGatewayResult.Success.onPayGateSuccess() {
        viewModel.registerCardSuccess()
    }

    private fun PaymentGatewayResult.onPayGateFailure() {
        // The failure event is recorded before the dialog opens, so it is tracked even if the
        // dialog is never shown.
        viewModel.analytics.trackEvent(name = "order_payment_set") { put("result", "fail") }
        val state = viewModel.state.value
        // The defer option is offered only when all three conditions hold. For example, with
        // isDeferredRegistration=false, isAssistedOnboarding=false and purchaseType=null, the
        // result is true. An E_SIM purchase or an already deferred registration gives false.
        val shouldShowDeferRegistrationOption = !state.isDeferredRegistration &&
            !state.isAssistedOnboarding &&
            state.purchaseType != OnboardingFlow.State.PurchaseType.E_SIM
        // The dialog is pushed under the tag "bank_error_dialog", and this controller, which
        // implements CardRegistrationErrorDialogListener, is passed along with the defer flag.
        router.pushDialogOnce(
            "bank_error_dialog",
            CardRegistrationErrorDialogProvider(shouldShowDeferRegistrationOption, this@PurchaseCardController, 1),
        )
    }

    /**
     * When the error dialog is dismissed, card registration is deferred through the view model.
     */
    override fun onErrorDismissed() {
        viewModel.deferCardRegistration()
    }
}
