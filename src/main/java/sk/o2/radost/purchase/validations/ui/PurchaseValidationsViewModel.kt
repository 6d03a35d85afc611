/*
 * Loads the customer's order state once the onboarding holds a face recognition transaction id and
 * an e-mail, verifies that e-mail, and moves the onboarding flow to the matching next step. setup
 * builds a single pipeline: each retry restarts it, it reads the onboarding state, takes the first
 * complete triple, and runs both repository calls inside one signal. The collector writes Loading
 * and Fail into the view state. On Success it first calls the matching onboarding step and then
 * stores the signal. backClicked and retryClicked each just launch a coroutine in the view model
 * scope.
 */
package sk.o2.radost.purchase.validations.ui

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Signal
import sk.o2.base.Success
import sk.o2.base.ext.signalOf
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.auth.OnboardingLogouter
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.orderStateAlreadyExistsDefaultFlow
import sk.o2.radost.onboarding.orderStateAlreadyExistsRetailFlow
import sk.o2.radost.onboarding.orderStateAlreadyExistsWithMsisdn
import sk.o2.radost.onboarding.orderStateBackClicked
import sk.o2.radost.onboarding.orderStateBlacklisted
import sk.o2.radost.onboarding.orderStateExecution
import sk.o2.radost.onboarding.orderStateNoOrderYet
import sk.o2.radost.onboarding.orderStateNoOrderYetAndTrial
import sk.o2.radost.onboarding.orderStateNoOrderYetSimOrderSelection
import sk.o2.radost.onboarding.data.OnboardingRepository
import sk.o2.radost.onboarding.data.OrderState

class PurchaseValidationsViewModel(
    initialState: PurchaseValidationsViewModel.State,
    dispatcherProvider: DispatcherProviderImpl,
    private val onboardingRepository: OnboardingRepository,
    private val onboardingLogouter: OnboardingLogouter,
    private val onboardingFlow: OnboardingFlow,
) : BaseViewModel<PurchaseValidationsViewModel.State>(
    initialState,
    dispatcherProvider
) {

    /**
     * The screen renders from this signal, whose success value pairs the fetched order state with
     * how the onboarding was started.
     */
    data class State(
        val orderStateSignal: Signal<Pair<OrderState, OnboardingFlow.StartedVia>>,
    )

    /**
     * With no replay or buffer, a retry emitted while setup is not collecting is dropped rather
     * than queued.
     */
    private val retryFlow = MutableSharedFlow<Unit>()

    override fun setup() {
        scope.launch {
            // onStart makes the first load run without a retry. flatMapLatest cancels any load
            // still in flight when a retry arrives, and reads the onboarding state afresh.
            retryFlow.onStart { emit(Unit) }
                .flatMapLatest {
                    onboardingFlow.state
                        .mapNotNull { onboardingState ->
                            if (onboardingState == null) return@mapNotNull null
                            // States missing the face recognition transaction or the contact
                            // e-mail are skipped, so the requests wait until both are present.
                            val faceRecoStateValue =
                                onboardingState.faceRecoState?.tid?.value ?: return@mapNotNull null
                            val email = onboardingState.email ?: return@mapNotNull null
                            // Because of take(1), only the first complete triple is used, so later
                            // changes to the e-mail or transaction id send no new request until a
                            // retry.
                            Triple(faceRecoStateValue, email, onboardingState.startedVia)
                        }
                        .distinctUntilChanged()
                        .take(1)
                        .flatMapLatest { (tuid, email, startedVia) ->
                            signalOf {
                                // The two calls run in sequence inside one signal, so the pair is
                                // emitted only after verifyEmail has returned.
                                val orderState =
                                    onboardingRepository.orderState(tuid)
                                onboardingRepository.verifyEmail(
                                    tuid,
                                    email
                                )
                                orderState to startedVia
                            }
                        }
                }
                .collect { orderStateSignal ->
                    if (orderStateSignal == Loading) {
                        // Loading is stored and nothing is navigated, so the screen can show
                        // progress.
                        reduce { it.copy(orderStateSignal = orderStateSignal) }
                        return@collect
                    } else if (orderStateSignal !is Success) {
                        // Fail is stored so the screen can offer a retry. Any other non-Success
                        // signal leaves the state as it was.
                        if (orderStateSignal is Fail) {
                            reduce { it.copy(orderStateSignal = orderStateSignal) }
                        }
                        return@collect
                    }
                    // The success value is split back into the order state and the start route
                    // carried alongside it.
                    val (orderState, startedVia) = (orderStateSignal as Success).value
                    when (orderState) {
                        // The stop screen opens before the logout removes the onboarding graph
                        // that it is built from; it stays once the onboarding is logged out.
                        OrderState.Blacklisted -> {
                            onboardingFlow.orderStateBlacklisted()
                            onboardingLogouter.logout()
                        }
                        OrderState.OrderExecution -> onboardingFlow.orderStateExecution()
                        is OrderState.OrderExists.DefaultFlow -> onboardingFlow.orderStateAlreadyExistsDefaultFlow()
                        is OrderState.OrderExists.RetailFlow -> onboardingFlow.orderStateAlreadyExistsRetailFlow(
                            orderState.simSerialNumber
                        )
                        is OrderState.OrderExists.HasMsisdn -> onboardingFlow.orderStateAlreadyExistsWithMsisdn(
                            orderState.msisdn
                        )
                        is OrderState.NoOrderYet -> {
                            // The trial check below takes precedence. For example, a trial not yet
                            // used with a start via ALTERNATIVE goes to orderStateNoOrderYet,
                            // while any other start route goes to SIM order selection.
                            val notStartedViaAlternative =
                                startedVia != OnboardingFlow.StartedVia.ALTERNATIVE

                            val fullAddress = orderState.fullAddress
                            val firstName = fullAddress?.firstName
                            val lastName = fullAddress?.lastName
                            // With no full address, the name fields and shipping address are all
                            // null. A missing street number becomes an empty string.
                            val shippingAddress = fullAddress?.run {
                                OnboardingFlow.State.ShippingAddress(
                                    street = street,
                                    streetNumber = streetNumber ?: "",
                                    city = city,
                                    zip = zip,
                                    country = countryCodeIso2
                                )
                            }
                            when {
                                // Branch order matters here: a used trial wins over the start
                                // route.
                                orderState.hasTrialAlreadyUsed -> onboardingFlow.orderStateNoOrderYetAndTrial(
                                    firstName = firstName,
                                    lastName = lastName,
                                    shippingAddress = shippingAddress
                                )
                                notStartedViaAlternative -> onboardingFlow.orderStateNoOrderYetSimOrderSelection(
                                    firstName = firstName,
                                    lastName = lastName,
                                    shippingAddress = shippingAddress
                                )
                                else -> onboardingFlow.orderStateNoOrderYet(
                                    firstName = firstName,
                                    lastName = lastName,
                                    shippingAddress = shippingAddress
                                )
                            }
                        }
                    }
                    // The success signal is stored only after the matching onboarding step has
                    // been called, including after logout for a blacklisted customer.
                    reduce { it.copy(orderStateSignal = orderStateSignal) }
                }
        }
    }

    fun backClicked() {
        scope.launch {
            // Runs in the scope because the flow call is launched as a coroutine rather than made
            // directly from the click handler.
            onboardingFlow.orderStateBackClicked()
        }
    }

    fun retryClicked() {
        scope.launch {
            // Restarts the whole chain through flatMapLatest, so the face recognition id and
            // e-mail are read again before the repository is called.
            retryFlow.emit(Unit)
        }
    }

}
