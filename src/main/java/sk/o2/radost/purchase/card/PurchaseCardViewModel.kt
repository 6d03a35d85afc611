/*
 * Drives the payment-card step of onboarding. It registers a card token through the repository,
 * then opens the card gateway screen on success or an error dialog on failure, and tells the
 * onboarding flow which step comes next. setup mirrors two values from the flow's state into this
 * model's State: whether onboarding is assisted, and the purchase type. It also routes card-change
 * notifications to a flow transition chosen by purchase type. registerCard and registerCardSuccess
 * branch on that mirrored state, so their outcome depends on setup's collector having already
 * received the flow state.
 */
package sk.o2.radost.purchase.card

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Success
import sk.o2.base.ext.signalOf
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.base.ui.cardregistration.RegisterCardGatewayController
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.OnboardingRegisteredCardChangeNotifier
import sk.o2.radost.purchase.card.data.OnboardingRegisteredCardRepository

/**
 * Nothing in this class writes isDeferredRegistration, so it keeps the value it had in the state
 * passed to the constructor.
 */
class PurchaseCardViewModel(
    state: State,
    dispatcherProvider: DispatcherProviderImpl,
    internal val purchaseCardController: PurchaseCardController,
    private val registeredCardRepository: OnboardingRegisteredCardRepository,
    private val onboardingFlow: OnboardingFlow,
    private val onboardingRegisteredCardChangeNotifier: OnboardingRegisteredCardChangeNotifier,
    helper: ControllerIntentHelper,
    internal val analytics: Analytics,
) : BaseViewModel<PurchaseCardViewModel.State>(state, dispatcherProvider) {

    override fun setup() {
        scope.launch {
            // For each card change, this waits for the first non-null flow state. A newer change
            // cancels a wait still pending for the previous one, so at most one transition runs
            // per settled change.
            onboardingRegisteredCardChangeNotifier.cardChanges.flatMapLatest {
                onboardingFlow.state.filterNotNull().take(1)
            }.collect { flowState ->
                when (flowState.purchaseType) {
                    OnboardingFlow.State.PurchaseType.DELIVER_SIM -> onboardingFlow.cardRegisteredByPush()
                    OnboardingFlow.State.PurchaseType.E_SIM -> onboardingFlow.esimEmailAndCardVerification()
                    OnboardingFlow.State.PurchaseType.RETAIL_SIM -> onboardingFlow.cardRegisteredByPushInRetailSimFlow()
                    // If the flow state has no purchase type yet, the change is ignored and
                    // nothing advances.
                    null -> Unit
                }
            }
        }

        scope.launch {
            // A null flow state maps to (false, null). distinctUntilChanged makes reduce run only
            // when the assisted flag or the purchase type actually changes.
            onboardingFlow.state
                .map {
                    (it?.startedVia == OnboardingFlow.StartedVia.ASSISTED) to (it?.purchaseType)
                }
                .distinctUntilChanged()
                .collect { (isAssistedOnboarding, purchaseType) ->
                    reduce { it.copy(isAssistedOnboarding = isAssistedOnboarding, purchaseType = purchaseType) }
                }
        }
    }

    /**
     * This is logged with channel "no", which distinguishes it from the "yes" event in
     * registerCardSuccess.
     */
    fun deferCardRegistration() {
        scope.launch {
            analytics.trackEvent("order_payment_set") {
                put("payment_method", "card")
                put("channel", "no")
            }

            onboardingFlow.cardRegistrationDeferred()
        }
    }

    fun registerCard(cardToken: String) {
        scope.launch {
            // Each call launches its own collection, so two quick calls can both reach the gateway
            // or the error dialog.
            signalOf {
                registeredCardRepository.registerCard(cardToken)
            }.collect { registerCardSignal ->
                when (registerCardSignal) {
                    // isProcessing stays true from Loading until the Success or Fail branch resets
                    // it.
                    Loading -> reduce {
                        it.copy(isProcessing = true)
                    }
                    is Success -> {
                        val paymentId = registerCardSignal.value.id
                        // The payment id is handed to the flow before it is logged and before the
                        // gateway screen opens.
                        onboardingFlow.cardPaymentIdAssigned(paymentId)

                        analytics.trackEvent("generated_payment_id") {
                            put("payment_id", paymentId.toString())
                            put("status", "in_progress")
                            put("payment_method", "card")
                        }
                        reduce {
                            it.copy(isProcessing = false)
                        }

                        // The gateway gets the URL returned by registration and has
                        // purchaseCardController set as its target controller.
                        val gatewayController = RegisterCardGatewayController(url = registerCardSignal.value.gatewayUrl)
                        gatewayController.targetController = purchaseCardController
                        purchaseCardController.router.pushController(fadeTransaction(gatewayController))
                    }
                    is Fail -> {
                        // Retry is offered only in the plain case. For example, with
                        // deferred=false and assisted=false, shouldRetry is true, but if either
                        // flag is true it is false.
                        val shouldRetry = !state.value.isDeferredRegistration && !state.value.isAssistedOnboarding
                        purchaseCardController.router.pushDialogOnce(
                            "o2_error_dialog",
                            CardRegistrationErrorDialogProvider(shouldRetry, purchaseCardController, 0),
                        )
                        reduce {
                            it.copy(isProcessing = false)
                        }
                    }
                    // Uninitialized is never emitted by signalOf.
                    else -> Unit
                }
            }
        }
    }

    /**
     * Assisted onboarding is checked first. If both isAssistedOnboarding and
     * isDeferredRegistration are true, cardRegisteredInAssistedOnboarding runs and the deferred
     * path is skipped.
     */
    fun registerCardSuccess() {
        scope.launch {
            analytics.trackEvent("order_payment_set") {
                put("payment_method", "card")
                put("channel", "yes")
            }

            when {
                state.value.isAssistedOnboarding -> onboardingFlow.cardRegisteredInAssistedOnboarding()
                state.value.isDeferredRegistration -> onboardingFlow.cardRegisteredDeferredly()
                else -> onboardingFlow.cardRegistered()
            }
        }
    }

    /**
     * isAssistedOnboarding and purchaseType are overwritten from the onboarding flow, while
     * isProcessing is toggled only by registerCard.
     */
    data class State(
        val isDeferredRegistration: Boolean,
        val isProcessing: Boolean,
        val isAssistedOnboarding: Boolean,
        val purchaseType: OnboardingFlow.State.PurchaseType?,
    )
}
