package sk.o2.radost.purchase.order.ui

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Success
import sk.o2.base.ext.asSignals
import sk.o2.base.ext.suspendAsFlow
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.msisdn.Msisdn
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.asSim
import sk.o2.radost.onboarding.data.Approval
import sk.o2.radost.onboarding.data.DeliveryMethod
import sk.o2.radost.onboarding.data.Order
import sk.o2.radost.onboarding.data.OnboardingRepository
import sk.o2.radost.onboarding.data.OrderSubmission
import sk.o2.radost.onboarding.data.ShippingAddress
import sk.o2.radost.onboarding.data.Sim
import sk.o2.radost.tariff.trialTariffId

class PurchaseOrderViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val onboardingRepository: OnboardingRepository,
    private val onboardingFlow: OnboardingFlow
) : BaseViewModel<PurchaseOrderViewModel.State>(initialState, dispatcherProvider) {
    /**
     * Has no replay, so a retry emitted while nothing is collecting this flow is dropped rather
     * than queued.
     */
    private val retryTrigger = MutableSharedFlow<Unit>()

    data class State(val isProcessing: Boolean, val isError: Boolean)

    override fun setup() {
        viewModelScope.launch {
            // Submits once on start and again on every retry
            retryTrigger.onStart { emit(Unit) }
                .flatMapLatest {
                    // take(1) builds the order from the first non-null onboarding state only, so
                    // later state changes, such as those made by the complete calls below, never
                    // trigger another submission.
                    onboardingFlow.state.observe()
                        .filterNotNull()
                        .take(1)
                        .flatMapLatest { transaction ->
                            suspendAsFlow {
                                // A missing field throws here, before submitOrder is called, so no
                                // request is sent with incomplete data.
                                val transactionId = transaction.faceRecoState?.transactionId ?: throw IllegalStateException("No transaction")
                                val simSelectionType = transaction.simSelectionType ?: throw IllegalStateException("No simSelectionType")
                                // When no tariff was picked, the order falls back to
                                // trialTariffId.
                                onboardingRepository.submitOrder(
                                    transactionId = transactionId,
                                    order = Order(
                                        tariffId = transaction.tariffId ?: trialTariffId,
                                        annualPaymentPeriodId = transaction.annualPaymentPeriodId,
                                        shippingAddress = transaction.shippingAddress?.let {
                                            // A shipping address is required for every purchase
                                            // type, including eSIM and retail orders that ship
                                            // nothing.
                                            ShippingAddress(
                                                street = it.street,
                                                streetNumber = it.streetNumber,
                                                city = it.city,
                                                zip = it.zip,
                                                country = it.country
                                            )
                                        } ?: throw IllegalStateException("No shippingAddress"),
                                        contactEmailAddress = transaction.email,
                                        allowedPaymentCards = transaction.cardPaymentId,
                                        approvals = transaction.approvals?.map { approval -> Approval(approval.name, approval.approved) },
                                        userSignedProfessionProgramAgreement = transaction.contractId,
                                        simType = when (simSelectionType) {
                                            OnboardingFlow.State.PurchaseType.ESIM -> Order.SimType.Esim
                                            OnboardingFlow.State.PurchaseType.DELIVERED_SIM -> Order.SimType.DeliveredSim
                                            // A retail SIM needs both the ICCID and the PUK code;
                                            // if either is absent the order is abandoned before
                                            // any request is sent.
                                            OnboardingFlow.State.PurchaseType.RETAIL_SIM -> {
                                                val iccid = asSim(transaction)?.iccid ?: throw IllegalStateException("No SIM serial code")
                                                val pukCode = transaction.simType?.pukCode() ?: throw IllegalStateException("No PUK code")
                                                Order.SimType.Retail(sim = Sim(iccid = iccid, pukCode = pukCode))
                                            }
                                        },
                                        reward = transaction.reward?.let { Order.Reward(code = it.code, orgId = it.orgId) },
                                        delivery = when (simSelectionType) {
                                            // Only a delivered SIM is shipped by post; eSIM and
                                            // retail SIMs use NO_SHIPPING.
                                            OnboardingFlow.State.PurchaseType.ESIM -> DeliveryMethod.NO_SHIPPING
                                            OnboardingFlow.State.PurchaseType.DELIVERED_SIM -> DeliveryMethod.SHIPPING_POST
                                            OnboardingFlow.State.PurchaseType.RETAIL_SIM -> DeliveryMethod.NO_SHIPPING
                                        }
                                    )
                                )
                            }
                        }
                        .asSignals(deduplicateSuccess = true)
                }
                .collect { signal ->
                    when (signal) {
                        // Clearing isError here hides a previous failure as soon as a retry starts
                        // loading.
                        Loading -> reduce {
                            copy(isProcessing = true, isError = false)
                        }
                        is Success -> {
                            when (val submission = signal.value) {
                                is OrderSubmission.Esim -> onboardingFlow
                                    .completeEsim(
                                        ekycTransactionId = submission.ekycTransactionId,
                                        simType = OnboardingFlow.State.SimType.Esim(
                                            validationToken = submission.esimValidationToken
                                        ),
                                        msisdn = Msisdn(submission.msisdn)
                                    )
                                is OrderSubmission.Retail -> onboardingFlow
                                    .completeRetail(transactionId = submission.ekycTransactionId)
                                is OrderSubmission.Sim -> onboardingFlow
                                    .completeSim(submission.ekycTransactionId)
                            }
                            // Processing ends only after the matching complete call has been made
                            // on the onboarding flow.
                            reduce {
                                copy(isProcessing = false, isError = false)
                            }
                        }
                        is Fail -> {
                            reduce {
                                copy(isProcessing = false, isError = true)
                            }
                        }
                    }
                }
        }
    }

    /**
     * emit suspends, so it has to run in a coroutine; each click restarts the whole submission.
     */
    fun retryClick() {
        viewModelScope.launch {
            retryTrigger.emit(Unit)
        }
    }
}
