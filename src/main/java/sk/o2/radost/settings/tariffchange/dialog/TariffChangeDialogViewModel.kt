/*
 * Builds the content of a tariff change sheet for one target tariff and billing period, and passes
 * the user's choice back to the opening screen. setup reads the subscriber, the tariff list, the
 * last payment transaction, the discount and two processing flags, then merges them. Each merged
 * value becomes a TariffSelectionInfo, such as a debt block, a disabled state or a selection
 * carrying dialog texts and a switch type, or null when there is nothing to offer. That result and
 * both processing flags are written into State through reduce. continueClick reports the chosen
 * switch type to the controller's target and closes the sheet, while closeClick only closes it.
 */
package sk.o2.radost.settings.tariffchange.dialog

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.base.ext.combine
import sk.o2.base.ext.shareLatest
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.formatter.formatDayMonth
import sk.o2.formatter.formatPrice
import sk.o2.globalprocessing.GlobalProcessingRepository
import sk.o2.mutation.isInProgress
import sk.o2.radost.R
import sk.o2.radost.settings.tariffchange.formatAnnualPrice
import sk.o2.radost.tariff.TimePeriod
import sk.o2.radost.tariff.priceFor
import sk.o2.radost.user.discount.DiscountRepository
import sk.o2.radost.user.payment.Debt
import sk.o2.radost.user.payment.PaymentTransactionsRepository
import sk.o2.radost.user.subscriber.DataTariff
import sk.o2.radost.user.subscriber.MaxTariff
import sk.o2.radost.user.subscriber.MidTariff
import sk.o2.radost.user.subscriber.MinTariff
import sk.o2.radost.user.subscriber.PaymentPeriod
import sk.o2.radost.user.subscriber.SubscriberRepository
import sk.o2.radost.user.subscriber.TrialTariff
import sk.o2.radost.tariff.TariffRepositoryImpl
import sk.o2.text.Texts
import sk.o2.tariff.TariffId

/**
 * tariffId and timePeriod are the requested target, compared against the subscriber's active
 * tariff; initialState and dispatcherProvider go straight to BaseViewModel.
 */
class TariffChangeDialogViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val tariffId: TariffId,
    private val timePeriod: TimePeriod,
    private val tariffRepository: TariffRepositoryImpl,
    private val paymentTransactionsRepository: PaymentTransactionsRepository,
    private val discountRepository: DiscountRepository,
    private val subscriberRepository: SubscriberRepository,
    private val globalProcessingRepository: GlobalProcessingRepository,
    private val controller: TariffChangeDialogController,
) : BaseViewModel<TariffChangeDialogViewModel.State>(
    initialState,
    dispatcherProvider,
) {
    /**
     * Derived flows are built first, and the collection that writes State runs in a coroutine on
     * the view model scope.
     */
    override fun setup() {
        val subscriberFlow = subscriberRepository.subscriber
        // activeTariff and isTariffChangeProcessing both map this shared flow rather than the
        // repository flow directly, so they work from the same subscriber source.
        val sharedSubscriberFlow = subscriberFlow.shareLatest(scope)
        // A missing subscriber gives a null active tariff, which later produces null selection
        // info.
        val activeTariff = sharedSubscriberFlow.map { it?.tariff }
        // Null when the tariff list has no entry with the requested tariffId.
        val selectedTariff = tariffRepository.tariffs.map { tariffs ->
            tariffs.find { tariff -> tariff.tariffId == tariffId }
        }
        // A null subscriber counts as not processing, so the flag is false rather than null.
        val isTariffChangeProcessing = sharedSubscriberFlow.map { subscriber ->
            subscriber?.let { it.tariffChangeMutationState.isInProgress() } ?: false
        }.distinctUntilChanged()

        scope.launch {
            // These sources are requested inside the coroutine, alongside the collection that uses
            // them.
            val lastTransactionFlow = paymentTransactionsRepository.observeLastTransaction()
            val discountFlow = discountRepository.observeDiscount()
            val isGlobalProcessingFlow = globalProcessingRepository.isGlobalProcessing
            // The merged value is destructured in the same order the six flows are passed here, so
            // reordering either list would mix up the values.
            combine(
                selectedTariff,
                activeTariff,
                lastTransactionFlow,
                discountFlow,
                isTariffChangeProcessing,
                isGlobalProcessingFlow,
            ).map { (tariff, activeTariff, lastTransaction, discount, isTariffChangeProcessing, isGlobalProcessing) ->
                if (tariff == null || activeTariff == null) {
                    // Without both tariffs there is no dialog content, but the two processing
                    // flags are still passed through so State stays current.
                    return@map Triple(null, isTariffChangeProcessing, isGlobalProcessing)
                }
                // Any debt level other than WITHOUT_DEBT, or a positive amount, counts as debt.
                // For example, amount 0 with WITHOUT_DEBT gives false, and no transaction at all
                // also gives false.
                val debtedAmount = when {
                    lastTransaction == null -> false
                    lastTransaction.otherAmountLevel != Debt.OtherAmountLevel.WITHOUT_DEBT -> true
                    lastTransaction.amount > 0 -> true
                    else -> false
                }
                // The checks run in a fixed order: debt, then an unchanged choice, then an
                // outstanding other amount, then the kind of active tariff. The first match wins.
                val selectionType = when {
                    // This plain debt block is checked first, so it wins over every later case,
                    // including picking the current tariff again.
                    debtedAmount -> TariffSelectionInfo.BlockedByDebt(Texts.getText(R.string.tariff_selection_debt_default_reason))
                    else -> {
                        // The active tariff's id is compared with the catalogue entry's tariffId
                        // to tell a same-tariff period switch from a switch to another tariff.
                        val sameTariff = activeTariff.id == tariff.tariffId
                        val paymentPeriodChange = run {
                            // paymentPeriodChange is true when the annual flag of the active
                            // tariff and the requested period disagree. Annual with MONTH gives
                            // true, monthly with YEAR gives true, and monthly with MONTH gives
                            // false.
                            val shouldPayAnnually = activeTariff.isAnnuallyPaid() && timePeriod != TimePeriod.YEAR
                            val shouldPayMonthly = !activeTariff.isAnnuallyPaid() && timePeriod == TimePeriod.YEAR
                            shouldPayAnnually || shouldPayMonthly
                        }
                        val paymentPeriod = activeTariff.paymentPeriod
                        // A missing transaction counts as 0.0. For example, otherAmount 4.5 counts
                        // as due, while 0.0 does not.
                        val isOtherAmountDue = (lastTransaction?.otherAmount ?: 0.0) > 0
                        when {
                            // Picking the tariff and period the subscriber already has yields
                            // null, so the sheet shows no selection.
                            sameTariff && !paymentPeriodChange -> null

                            // An outstanding other amount blocks every switch except moving the
                            // same annually paid tariff to a non-yearly period. For example, with
                            // annual payment, the same tariff, MONTH and otherAmount 4.5, this
                            // case is skipped and the code falls through.
                            isOtherAmountDue && !(sameTariff && paymentPeriodChange && activeTariff.isAnnuallyPaid()) -> {
                                // Unlike the first debt block, this message appends the pay-now
                                // text after a blank line.
                                TariffSelectionInfo.BlockedByDebt(
                                    "${Texts.getText(R.string.tariff_selection_debt_default_reason)}\n\n${Texts.getText(R.string.tariff_selection_debt_pay_now)}",
                                )
                            }

                            // A trial switch is typed by the requested period alone, whatever the
                            // target tariff is. Both messages show the title and the trial's end
                            // date, which stays blank when validToTimestamp is null.
                            activeTariff is TrialTariff -> when (timePeriod) {
                                TimePeriod.YEAR -> {
                                    TariffSelectionInfo.Selection(
                                        type = TariffSelectionInfo.Selection.Type.TRIAL_TO_ANNUALLY,
                                        data = SelectionDialogData(
                                            tariffName = tariff.title,
                                            timePeriod = TimePeriod.YEAR,
                                            message = Texts.formatWithThreeArgs(
                                                formatAnnualPrice(tariff) ?: "",
                                                R.string.tariff_selection_annually_selected_text,
                                                tariff.title,
                                                activeTariff.validToTimestamp?.let { formatDayMonth(7, it) } ?: "",
                                            ),
                                            buttonTitle = Texts.getText(R.string.common_continue),
                                        ),
                                        tariff = tariff,
                                    )
                                }
                                // The monthly variant formats the tariff's price from
                                // priceFor(false) instead of the annual price.
                                TimePeriod.MONTH -> {
                                    TariffSelectionInfo.Selection(
                                        type = TariffSelectionInfo.Selection.Type.TRIAL_TO_MONTHLY,
                                        data = SelectionDialogData(
                                            tariffName = tariff.title,
                                            timePeriod = TimePeriod.MONTH,
                                            message = Texts.formatWithThreeArgs(
                                                formatPrice(tariff.priceFor(false), true),
                                                R.string.tariff_selection_monthly_selected_text,
                                                tariff.title,
                                                activeTariff.validToTimestamp?.let { formatDayMonth(7, it) } ?: "",
                                            ),
                                            buttonTitle = Texts.getText(R.string.common_continue),
                                        ),
                                        tariff = tariff,
                                    )
                                }
                            }

                            // Only these four paid tariff kinds are handled here; any other active
                            // tariff kind throws.
                            activeTariff is MinTariff || activeTariff is MidTariff || activeTariff is MaxTariff || activeTariff is DataTariff -> {
                                when {
                                    // Reaching this branch with sameTariff means
                                    // paymentPeriodChange is true, because same tariff with no
                                    // period change already returned null above.
                                    sameTariff -> {
                                        when (paymentPeriod) {
                                            is PaymentPeriod.Monthly -> {
                                                // A monthly payer moving the same tariff to annual
                                                // gets the annual price text, with the discount note
                                                // from appendDiscountNote added.
                                                TariffSelectionInfo.Selection(
                                                    type = TariffSelectionInfo.Selection.Type.MONTHLY_TO_ANNUALLY_SAME_TARIFF,
                                                    data = SelectionDialogData(
                                                        tariffName = tariff.title,
                                                        timePeriod = TimePeriod.YEAR,
                                                        message = appendDiscountNote(
                                                            Texts.formatWithThreeArgs(
                                                                formatAnnualPrice(tariff) ?: "",
                                                                R.string.tariff_selection_annually_selected_text,
                                                                tariff.title,
                                                                activeTariff.validToTimestamp?.let { formatDayMonth(7, it) } ?: "",
                                                            ),
                                                            discount?.data,
                                                        ),
                                                        buttonTitle = Texts.getText(R.string.common_continue),
                                                    ),
                                                    tariff = tariff,
                                                )
                                            }

                                            is PaymentPeriod.Annually -> {
                                                // The branch is chosen by the ordinal of
                                                // paymentState, not by its constant, so reordering
                                                // that enum changes which text is shown.
                                                val annualPayment = paymentPeriod.annualPayment
                                                // Branches follow the declaration order of the annual payment state
                                                when (annualPayment.paymentState.ordinal) {
                                                    // Index 1 (NOT_PAID) gets the rollback text, which carries only
                                                    // the monthly price and no end date.
                                                    1 -> {
                                                        TariffSelectionInfo.Selection(
                                                            type = TariffSelectionInfo.Selection.Type.ANNUALLY_TO_MONTHLY_ROLLBACK,
                                                            data = SelectionDialogData(
                                                                tariffName = tariff.title,
                                                                timePeriod = TimePeriod.MONTH,
                                                                message = Texts.formatWithArg(
                                                                    R.string.tariff_selection_monthly_selected_rollback_text,
                                                                    formatPrice(tariff.priceFor(false), true),
                                                                ),
                                                                buttonTitle = Texts.getText(R.string.common_continue),
                                                            ),
                                                            tariff = tariff,
                                                        )
                                                    }

                                                    2 -> {
                                                        // For this ordinal no switch is offered; the sheet
                                                        // is disabled and carries the number of remaining
                                                        // prepaid cycles.
                                                        TariffSelectionInfo.Disabled(annualPayment.remainingPrePaidCycles)
                                                    }

                                                    // Index 0 (PENDING) shares the same type as index 1 but
                                                    // use the regular monthly text with the tariff title
                                                    // and the end date of the current period.
                                                    0 -> {
                                                        TariffSelectionInfo.Selection(
                                                            type = TariffSelectionInfo.Selection.Type.ANNUALLY_TO_MONTHLY_ROLLBACK,
                                                            data = SelectionDialogData(
                                                                tariffName = tariff.title,
                                                                timePeriod = TimePeriod.MONTH,
                                                                message = Texts.formatWithThreeArgs(
                                                                    formatPrice(tariff.priceFor(false), true),
                                                                    R.string.tariff_selection_monthly_selected_text,
                                                                    tariff.title,
                                                                    activeTariff.validToTimestamp?.let { formatDayMonth(7, it) } ?: "",
                                                                ),
                                                                buttonTitle = Texts.getText(R.string.common_continue),
                                                            ),
                                                            tariff = tariff,
                                                        )
                                                    }

                                                    else -> throw NoWhenBranchMatchedException()
                                                }
                                            }
                                        }
                                    }

                                    // This branch covers a different tariff with a period change.
                                    // Monthly payers get the other-tariff annual text with the
                                    // discount note and a Select button.
                                    paymentPeriodChange -> {
                                        when (paymentPeriod) {
                                            is PaymentPeriod.Monthly -> {
                                                TariffSelectionInfo.Selection(
                                                    type = TariffSelectionInfo.Selection.Type.MONTHLY_TO_ANNUALLY_OTHER_TARIFF,
                                                    data = SelectionDialogData(
                                                        tariffName = tariff.title,
                                                        timePeriod = TimePeriod.YEAR,
                                                        message = appendDiscountNote(
                                                            Texts.formatWithTwoArgs(
                                                                R.string.tariff_selection_annually_other_tariff_text,
                                                                formatAnnualPrice(tariff)
                                                                    ?: "",
                                                                tariff.title,
                                                            ),
                                                            discount?.data,
                                                        ),
                                                        buttonTitle = Texts.getText(R.string.common_select),
                                                    ),
                                                    tariff = tariff,
                                                )
                                            }

                                            is PaymentPeriod.Annually -> {
                                                // For an annual payer, choosing a different tariff
                                                // with a period change is delegated to
                                                // buildSelectionInfo, which gets the active tariff,
                                                // the target, the requested period and the discount
                                                // data.
                                                buildSelectionInfo(activeTariff, tariff, timePeriod, discount?.data)
                                            }
                                        }
                                    }

                                    else -> {
                                        // This branch covers a different tariff in the same
                                        // period. Monthly payers get a fixed message, and annual
                                        // payers are handled by buildSelectionInfo as above.
                                        when (paymentPeriod) {
                                            is PaymentPeriod.Monthly -> {
                                                TariffSelectionInfo.Selection(
                                                    type = TariffSelectionInfo.Selection.Type.MONTHLY_TO_MONTHLY,
                                                    data = SelectionDialogData(
                                                        tariffName = tariff.title,
                                                        timePeriod = TimePeriod.MONTH,
                                                        message = Texts.getText(R.string.tariff_selection_monthly_other_tariff_text),
                                                        buttonTitle = Texts.getText(R.string.common_select),
                                                    ),
                                                    tariff = tariff,
                                                )
                                            }

                                            is PaymentPeriod.Annually -> {
                                                buildSelectionInfo(activeTariff, tariff, timePeriod, discount?.data)
                                            }
                                        }
                                    }
                                }
                            }

                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
                // The selection, possibly null, travels with both flags so that one reduce call
                // updates all three fields together.
                Triple(selectionType, isTariffChangeProcessing, isGlobalProcessing)
            }.collect { (tariffSelectionInfo, isTariffChangeProcessing, isGlobalProcessing) ->
                reduce {
                    // Every field is replaced on each emission, so an earlier selection is cleared
                    // when the new value is null.
                    it.copy(
                        isTariffChangeProcessing = isTariffChangeProcessing,
                        tariffSelectionInfo = tariffSelectionInfo,
                        isGlobalProcessing = isGlobalProcessing,
                    )
                }
            }
        }
    }

    /** Hands the chosen switch to the screen that opened the sheet, then closes the sheet. */
    fun continueClick(type: TariffSelectionInfo.Selection.Type) {
        (controller.targetController as TariffChangeDialogController.Listener).onTariffSelected(tariffId, type)
        // The sheet is dismissed only after the listener has been told about the chosen tariffId
        // and switch type.
        controller.dismissDialog()
    }

    /**
     * Closes the sheet without notifying the listener, so no tariff change is reported.
     */
    fun closeClick() {
        controller.dismissDialog()
    }

    /**
     * tariffSelectionInfo is null when the target tariff or subscriber is missing, or when the
     * target matches the current tariff and period.
     */
    data class State(
        val tariffSelectionInfo: TariffSelectionInfo?,
        val isTariffChangeProcessing: Boolean,
        val isGlobalProcessing: Boolean,
    )
}
