/*
 * Submits the onboarding purchase order once when the view model starts and again on each retry,
 * then reports the result to the onboarding flow and to its own screen state. The setup pipeline
 * takes the first non-null onboarding state, builds an Order from it inside signalOf and passes it
 * to the repository. The signals it emits drive the processing and error flags. retryClick pushes
 * into a shared trigger, and flatMapLatest restarts the pipeline, cancelling collection of any
 * submission still running.
 */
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
import sk.o2.base.Uninitialized
import sk.o2.base.ext.signalOf
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.msisdn.Msisdn
import sk.o2.msisdn.parseMsisdn
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.asSim
import sk.o2.radost.onboarding.data.Approval
import sk.o2.radost.onboarding.data.Order
import sk.o2.radost.onboarding.data.OnboardingRepository
import sk.o2.radost.onboarding.data.OrderSubmission
import sk.o2.radost.onboarding.data.ShippingAddress
import sk.o2.radost.onboarding.data.Sim
import sk.o2.radost.onboarding.OnboardingFlow.State.PurchaseType
import sk.o2.radost.tariff.trialTariffId

class PurchaseOrderViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val onboardingRepository: OnboardingRepository,
    private val onboardingFlow: OnboardingFlow
) : BaseViewModel<PurchaseOrderViewModel.State>(initialState, dispatcherProvider) {
    /**
     * Has no replay or buffer, so a retry emitted while setup is not collecting is lost rather
     * than queued.
     */
    private val retryTrigger = MutableSharedFlow<Unit>()

    /**
     * isProcessing is true only between Loading and the final signal; isError is set only by Fail
     * and cleared by Loading or Success.
     */
    data class State(val isProcessing: Boolean, val isError: Boolean)

    override fun setup() {
        scope.launch {
            // Submits once on start and again on every retry
            retryTrigger.onStart { emit(Unit) }
                .flatMapLatest {
                    // take(1) freezes the order to the state at the moment of each start or retry,
                    // so later state updates, including those made on success, do not trigger
                    // another submission.
                    onboardingFlow.state
                        .filterNotNull()
                        .take(1)
                        .flatMapLatest { transaction ->
                            signalOf {
                                // This and the other required-field checks throw inside the
                                // signalOf block, before submitOrder is called.
                                val transactionId = transaction.faceRecoState?.tid?.value ?: throw IllegalStateException("No transaction")
                                val simSelectionType = transaction.purchaseType ?: throw IllegalStateException("No simSelectionType")
                                onboardingRepository.submitOrder(
                                    tuid = transactionId,
                                    order = Order(
                                        selectedTariffId = transaction.tariffId ?: trialTariffId,
                                        selectedAnnualPaymentPeriodId = transaction.annualPaymentPeriodId,
                                        shippingAddress = transaction.shippingAddress?.let {
                                            // A shipping address is required for every purchase
                                            // type, including eSIM and retail, which still send
                                            // NO_SHIPPING below.
                                            ShippingAddress(
                                                street = it.street,
                                                streetNumber = it.streetNumber,
                                                city = it.city,
                                                zip = it.zip,
                                                country = it.country
                                            )
                                        } ?: throw IllegalStateException("No shippingAddress"),
                                        email = transaction.email,
                                        cardPaymentId = transaction.cardPaymentId,
                                        approvals = transaction.approvals?.map { approval -> Approval(approval.name, approval.approved) },
                                        clientRequestUniqueId = transaction.clientRequestUniqueId,
                                        simType = when (simSelectionType) {
                                            PurchaseType.E_SIM -> Order.SimType.Esim
                                            PurchaseType.DELIVER_SIM -> Order.SimType.DeliveredSim
                                            // Only a retail purchase carries SIM data, and it
                                            // needs both the serial number and the PUK value from
                                            // the transaction's SIM.
                                            PurchaseType.RETAIL_SIM -> {
                                                val iccid = transaction.asSim()?.serialNumber ?: throw IllegalStateException("No SIM serial code")
                                                val pukCode = transaction.asSim()?.pukCode?.value ?: throw IllegalStateException("No PUK code")
                                                Order.SimType.Retail(sim = Sim(serialNumber = iccid, pukCode = pukCode))
                                            }
                                        },
                                        reward = transaction.reward?.let { Order.Reward(organization = it.organization, salesman = it.salesman) },
                                        deliveryMethod = when (simSelectionType) {
                                            // Only DELIVER_SIM maps to postal shipping; eSIM and
                                            // retail both map to no shipping.
                                            PurchaseType.E_SIM -> Order.DeliveryMethod.NO_SHIPPING
                                            PurchaseType.DELIVER_SIM -> Order.DeliveryMethod.SHIPPING_POST
                                            PurchaseType.RETAIL_SIM -> Order.DeliveryMethod.NO_SHIPPING
                                        }
                                    )
                                )
                            }
                        }
                }
                .collect { signal ->
                    when (signal) {
                        // Leaves the state untouched.
                        Uninitialized -> Unit
                        // Clears a previous error so the error view is hidden while a retry is
                        // running.
                        Loading -> reduce {
                            it.copy(isProcessing = true, isError = false)
                        }
                        is Success -> {
                            // Each submission kind calls its own onboarding-flow method. For eSIM,
                            // when parseMsisdn returns null, the raw string is wrapped in Msisdn
                            // as it stands.
                            when (val submission = signal.value) {
                                is OrderSubmission.Esim -> onboardingFlow
                                    .orderEsimCreated(
                                        mutationId = submission.mutationId,
                                        esim = OnboardingFlow.State.SimType.Esim(
                                            validationToken = submission.esimValidationToken
                                        ),
                                        msisdn = parseMsisdn(submission.msisdn) ?: Msisdn(submission.msisdn)
                                    )
                                is OrderSubmission.Retail -> onboardingFlow
                                    .orderCreatedViaRetailSim(mutationId = submission.mutationId)
                                is OrderSubmission.Sim -> onboardingFlow
                                    .orderCreated(submission.mutationId)
                            }
                            // Runs only after the onboarding flow has been told about the created
                            // order.
                            reduce {
                                it.copy(isProcessing = false, isError = false)
                            }
                        }
                        is Fail -> {
                            // Leaves the pipeline collecting, so a later retryClick can submit
                            // again.
                            reduce {
                                it.copy(isProcessing = false, isError = true)
                            }
                        }
                    }
                }
        }
    }

    /**
     * Launched on the view-model scope because emit suspends until the setup collector has taken
     * the value.
     */
    fun retryClick() {
        scope.launch {
            retryTrigger.emit(Unit)
        }
    }
}
