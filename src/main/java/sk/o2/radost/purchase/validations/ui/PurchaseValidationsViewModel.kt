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
import sk.o2.base.ext.suspendToFlow
import sk.o2.base.ext.withLoading
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.auth.OnboardingLogouter
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.data.OnboardingRepository
import sk.o2.radost.onboarding.data.OrderState

internal class PurchaseValidationsViewModel(
    initialState: PurchaseValidationsViewModel.State,
    dispatcherProvider: DispatcherProviderImpl,
    private val onboardingRepository: OnboardingRepository,
    private val onboardingLogouter: OnboardingLogouter,
    private val onboardingFlow: OnboardingFlow,
) : BaseViewModel<PurchaseValidationsViewModel.State>(
    initialState,
    dispatcherProvider
) {

    data class State(
        val orderStateSignal: Signal<Pair<OrderState, OnboardingFlow.StartedVia>>,
    )

    /**
     * With no replay, a retry emitted while nothing collects is dropped rather than queued.
     */
    private val retryFlow = MutableSharedFlow<Unit>()

    override fun setup() {
        scope.launch {
            // The extra emission on start runs the first attempt without waiting for a retry;
            // flatMapLatest cancels any attempt still running when a retry arrives and starts a
            // fresh one.
            retryFlow.onStart { emit(Unit) }
                .flatMapLatest {
                    onboardingFlow.stateHolder.flow()
                        .mapNotNull { onboardingState ->
                            if (onboardingState == null) return@mapNotNull null
                            // States missing the face recognition value or the msisdn are skipped,
                            // so the requests wait until both are present.
                            val faceRecoStateValue =
                                onboardingState.faceRecoState?.value ?: return@mapNotNull null
                            val msisdn = onboardingState.msisdn ?: return@mapNotNull null
                            // take(1) further down means only the first complete triple triggers
                            // the requests; later state changes are ignored until a retry.
                            Triple(faceRecoStateValue, msisdn, onboardingState.startedVia)
                        }
                        .distinctUntilChanged()
                        .take(1)
                        .flatMapLatest { (faceRecoState, msisdn, startedVia) ->
                            suspendToFlow {
                                // Both calls must finish before a value is emitted, so navigation
                                // never happens before email verification has returned.
                                val orderState =
                                    onboardingRepository.executeWithAccessToken(faceRecoState)
                                onboardingRepository.verifyEmail(
                                    faceRecoState,
                                    msisdn
                                )
                                orderState to startedVia
                            }
                        }
                        .withLoading(true)
                }
                .collect { orderStateSignal ->
                    if (orderStateSignal == Loading) {
                        setState { copy(orderStateSignal = orderStateSignal) }
                        return@collect
                    } else if (orderStateSignal !is Success) {
                        // Signals that are neither Loading, Success nor Fail leave the state
                        // unchanged.
                        if (orderStateSignal is Fail) {
                            setState { copy(orderStateSignal = orderStateSignal) }
                        }
                        return@collect
                    }
                    val (orderState, startedVia) = orderStateSignal.value
                    when (orderState) {
                        // Logout runs before the blacklisted screen is shown.
                        OrderState.Blacklisted -> {
                            onboardingLogouter.logout()
                            onboardingFlow.showBlacklisted()
                        }
                        OrderState.OrderExecution -> onboardingFlow.showOrderExecution()
                        is OrderState.OrderExists.DefaultFlow -> onboardingFlow.continueDefaultFlow()
                        is OrderState.OrderExists.RetailFlow -> onboardingFlow.continueRetailFlow(
                            orderState.simSerialNumber
                        )
                        is OrderState.OrderExists.HasMsisdn -> onboardingFlow.continueWithMsisdn(
                            orderState.msisdn
                        )
                        is OrderState.NoOrderYet -> {
                            val notStartedViaAlternative =
                                startedVia != OnboardingFlow.StartedVia.ALTERNATIVE

                            val fullAddress = orderState.fullAddress
                            val firstName = fullAddress?.firstName
                            val lastName = fullAddress?.lastName
                            // With no full address, names and shipping address are all passed as
                            // null.
                            val shippingAddress = fullAddress?.run {
                                OnboardingFlow.State.ShippingAddress(
                                    street = street,
                                    number = streetNumber,
                                    city = city,
                                    zip = zip,
                                    country = countryCodeIso2
                                )
                            }
                            when {
                                // A used trial takes precedence over how the flow was started;
                                // alternative flow is chosen only when neither of the first two
                                // conditions holds.
                                orderState.hasTrialAlreadyUsed -> onboardingFlow.startTrialFlow(
                                    firstName = firstName,
                                    lastName = lastName,
                                    shippingAddress = shippingAddress
                                )
                                notStartedViaAlternative -> onboardingFlow.startStandardFlow(
                                    firstName = firstName,
                                    lastName = lastName,
                                    shippingAddress = shippingAddress
                                )
                                else -> onboardingFlow.startAlternativeFlow(
                                    firstName = firstName,
                                    lastName = lastName,
                                    shippingAddress = shippingAddress
                                )
                            }
                        }
                    }
                    // Success is stored only after the navigation call has returned.
                    setState { copy(orderStateSignal = orderStateSignal) }
                }
        }
    }

    fun backClicked() {
        scope.launch {
            onboardingFlow.handleBack()
        }
    }

    fun retryClicked() {
        scope.launch {
            retryFlow.emit(Unit)
        }
    }

}
