/*
 * Holds the payment dialog's state in step with the registered card, subscriber, last transaction,
 * global processing flag and silent payment status, and closes the dialog once a silent payment
 * ends. setup starts two coroutines in the view model scope. The first merges five flows and
 * writes each combined value into State through reduce. The second watches only the silent payment
 * signal: it dismisses the dialog on Success, and on Fail it also pushes an error dialog.
 */
package sk.o2.radost.user.payment

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Success
import sk.o2.base.tupleOf
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.globalprocessing.GlobalProcessingRepository
import sk.o2.radost.user.subscriber.SubscriberRepository
import sk.o2.registeredcard.CardType
import sk.o2.registeredcard.RegisteredCardRepository
import sk.o2.registeredcard.detectCardType

/**
 * debtProcessingEnabled is read only in setup, where it decides whether the other amount stays
 * visible when the debt level is WITHOUT_DEBT.
 */
class PaymentDialogViewModel(
    state: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val debtProcessingEnabled: Boolean,
    private val controller: PaymentDialogController,
    private val registeredCardRepository: RegisteredCardRepository,
    val paymentTransactionsSyncer: PaymentTransactionsSyncer,
    private val subscriberRepository: SubscriberRepository,
    private val paymentTransactionsRepository: PaymentTransactionsRepository,
    private val globalProcessingRepository: GlobalProcessingRepository
) : BaseViewModel<PaymentDialogViewModel.State>(state, dispatcherProvider) {

    data class State(
        val cardType: CardType?,
        val recurringAmount: Double?,
        val otherAmount: Double?,
        val annualAmount: Double?,
        val tariffName: String?,
        val debtProcessing: Boolean,
        val globalProcessing: Boolean,
        val paymentRequestInFlight: Boolean
    ) {
        /**
         * Missing parts count as zero, so recurring 10.0, other null and annual 2.5 give 12.5. The
         * value is set in the constructor, so every copy computes it again.
         */
        val totalAmount = (recurringAmount ?: 0.0) + (otherAmount ?: 0.0) + (annualAmount ?: 0.0)
    }

    override fun setup() {
        scope.launch {
            // combine waits until each of the five flows has emitted once, then emits again on any
            // change. tupleOf packs the latest values so they can be destructured in order.
            combine(
                registeredCardRepository.observeCard(),
                subscriberRepository.subscriber,
                paymentTransactionsRepository.observeLastTransaction(),
                globalProcessingRepository.isGlobalProcessing,
                paymentTransactionsSyncer.state.map { it.silentPaymentSignal is Loading },
                ::tupleOf
            ).collect { (card, subscriber, debt, globalProcessing, paymentRequestInFlight) ->
                val otherAmount = debt?.otherAmount

                // Other amount is hidden when there is no debt, unless debt processing is enabled.
                val otherAmountToDisplay =
                    if (!debtProcessingEnabled && debt?.otherAmountLevel == Debt.OtherAmountLevel.WITHOUT_DEBT) {
                        null
                    } else {
                        otherAmount
                    }
                // With no last transaction, debt is null and all three amounts become null, so
                // totalAmount is 0.0.
                val annualAmount = debt?.annualAmount
                val tariffName = subscriber?.tariff?.name

                // Only these seven fields are replaced; debtProcessing keeps whatever value the
                // state already had.
                reduce {
                    it.copy(
                        cardType = card?.detectCardType(),
                        recurringAmount = debt?.amount,
                        otherAmount = otherAmountToDisplay,
                        annualAmount = annualAmount,
                        tariffName = tariffName,
                        globalProcessing = globalProcessing,
                        paymentRequestInFlight = paymentRequestInFlight
                    )
                }
            }
        }
        scope.launch {
            // drop(1) skips the first value emitted, so only signals that arrive after collection
            // starts can close the dialog.
            paymentTransactionsSyncer.state
                .drop(1)
                .map { it.silentPaymentSignal }
                .collect { signal ->
                    when (signal) {
                        is Success -> controller.dismissDialog()
                        is Fail -> {
                            // The dialog is dismissed first, then the error dialog is pushed on
                            // the same router.
                            controller.dismissDialog()
                            controller.router.pushDialogOnce("PaymentErrorDialogController") {
                                PaymentErrorDialogController()
                            }
                        }
                        else -> Unit
                    }
                }
        }
    }
}
