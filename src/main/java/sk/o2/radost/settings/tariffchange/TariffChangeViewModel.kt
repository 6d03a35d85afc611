/*
 * Drives the tariff change screen: it keeps a State built from tariff, subscriber, processing, URL
 * and easter egg flows, shows a confirmation dialog for a chosen tariff and period, and submits
 * the change through TariffChanger. setup starts three coroutines side by side: one leaves the
 * screen once the subscriber has a termination timestamp, one rebuilds the whole State through
 * TariffChangeMapper whenever an input flow changes, and one reacts to TariffChanger results. On
 * success it tracks analytics and resets navigation to the main controller, and on error it shows
 * an error dialog. changeTariff and showConfirmationDialog read the current State snapshot, so
 * they act on whatever the mapper last produced.
 */
package sk.o2.radost.settings.tariffchange

import kotlin.time.Clock
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import sk.o2.analytics.Analytics
import sk.o2.base.ext.combine
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.formatter.daysBetween
import sk.o2.formatter.formatPrice
import sk.o2.globalprocessing.GlobalProcessingRepository
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.base.ui.controllerRegistry
import sk.o2.radost.easteregg.EasterEggRepository
import sk.o2.radost.base.ui.DefaultErrorDialogController
import sk.o2.radost.settings.tariffchange.dialog.TariffChangeConfirmationDialogController
import sk.o2.radost.settings.tariffchange.dialog.TariffSelectionInfo
import sk.o2.radost.settings.tariffchange.dialog.TariffSelectionInfo.Selection.Type.ANNUALLY_TO_ANNUALLY
import sk.o2.radost.settings.tariffchange.dialog.TariffSelectionInfo.Selection.Type.TRIAL_TO_ANNUALLY
import sk.o2.radost.settings.tariffchange.dialog.TariffSelectionInfo.Selection.Type.MONTHLY_TO_ANNUALLY_OTHER_TARIFF
import sk.o2.radost.settings.tariffchange.dialog.TariffSelectionInfo.Selection.Type.ANNUALLY_TO_MONTHLY_ROLLBACK
import sk.o2.radost.settings.tariffchange.dialog.TariffSelectionInfo.Selection.Type.MONTHLY_TO_ANNUALLY_SAME_TARIFF
import sk.o2.radost.settings.tariffchange.dialog.TariffSelectionInfo.Selection.Type.ANNUALLY_TO_MONTHLY_OTHER_TARIFF
import sk.o2.radost.settings.tariffchange.dialog.TariffSelectionInfo.Selection.Type.MONTHLY_TO_MONTHLY
import sk.o2.radost.settings.tariffchange.dialog.TariffSelectionInfo.Selection.Type.TRIAL_TO_MONTHLY
import sk.o2.radost.tariff.RadostTariff
import sk.o2.radost.tariff.TariffRepositoryImpl
import sk.o2.radost.tariff.TimePeriod
import sk.o2.radost.tariff.priceFor
import sk.o2.radost.tariff.tariffKey
import sk.o2.radost.url.UrlsRepository
import sk.o2.radost.user.subscriber.ActiveTariff
import sk.o2.radost.user.subscriber.SubscriberRepository
import sk.o2.radost.user.subscriber.TrialTariff
import sk.o2.tariff.TariffId
import sk.o2.text.Texts
import sk.o2.url.Url

/**
 * The controller supplies the router and navigateBack used below, and it is the parent passed to
 * the confirmation dialog.
 */
public class TariffChangeViewModel(
    initialState: TariffChangeViewModel.State,
    dispatcherProvider: DispatcherProviderImpl,
    private val tariffRepository: TariffRepositoryImpl,
    private val tariffChanger: TariffChanger,
    private val subscriberRepository: SubscriberRepository,
    private val globalProcessingRepository: GlobalProcessingRepository,
    val clock: Clock,
    private val analytics: Analytics,
    private val urlsRepository: UrlsRepository,
    private val easterEggRepository: EasterEggRepository,
    val controller: TariffChangeController
) : BaseViewModel<TariffChangeViewModel.State>(initialState, dispatcherProvider) {
    /**
     * Each launch collects in scope, so the termination watcher, the state builder and the result
     * handler all run at the same time.
     */
    override fun setup() {
        scope.launch {
            subscriberRepository.subscriber.filter {
                it?.terminationTimestamp != null
            }.collectLatest {
                // yield suspends once before navigating. With collectLatest, a newer
                // terminated-subscriber emission that arrives during that pause cancels this
                // block, so navigateBack follows only the latest emission.
                yield()
                controller.navigateBack()
            }
        }

        // Only the tariff part of the subscriber is passed on, and distinctUntilChanged drops
        // repeats, so subscriber updates that leave the tariff equal do not rerun the mapper.
        val tariffChangeState = subscriberRepository.subscriber
            .map { it?.tariff }
            .distinctUntilChanged()

        scope.launch {
            // flow3 reads this view model's own state, so a change of selectedTariffId feeds back
            // into a new mapper run. The reducer ignores the previous state, and each mapper
            // result replaces the whole State rather than being merged into it.
            combine(
                flow1 = tariffRepository.tariffs,
                flow2 = tariffChangeState,
                flow3 = state.map { it.selectedTariffId },
                flow4 = globalProcessingRepository.isGlobalProcessing,
                flow5 = urlsRepository.newTariffPricesUrl,
                flow6 = easterEggRepository.getEasterEggsFlow(),
                transform = ::TariffChangeMapper
            ).collect { newState ->
                reduce { newState }
            }
        }

        scope.launch {
            // Error events open a dialog pushed under a fixed tag that shows the event's
            // errorDetails.
            tariffChanger.events.collect { event ->
                when (event) {
                    is TariffChanger.Event.Success -> {
                        // The success handler reads the state at the moment the event arrives, not
                        // the state from when changeTariff was called.
                        state.value.run {
                            val tariffId =
                                activeTariff?.id
                            // If no tariff was selected or there is no active tariff id, the
                            // success event is ignored: nothing is tracked and navigation stays as
                            // it is.
                            if (selectedTariffId != null &&
                                tariffId != null
                            ) {
                                val selectedTariffKey =
                                    tariffKey(selectedTariffId)
                                // Example: moving from an active tariff with id A to a selected
                                // tariff B logs tarif_change with oldTariffId A and tariffKey(B)
                                // as the new name.
                                analytics.trackEvent(
                                    name = "tarif_change",
                                    paramsInitializer = TariffChangeTrackingParams(
                                        oldTariffId = tariffId,
                                        newTariffName = selectedTariffKey
                                    )
                                )
                                analytics.trackTarif(selectedTariffKey, selectedTariffKey)
                                // setRoot replaces the back stack with the main controller, so
                                // after a successful change the user cannot go back into this
                                // screen.
                                controller.router.setRoot(
                                    fadeTransaction(controller.controllerRegistry.provideMainController())
                                )
                            }
                        }
                    }
                    is TariffChanger.Event.Error -> controller.router.pushDialogOnce(
                        tag = "tariff_change_error_dialog",
                        factory = { DefaultErrorDialogController(event.errorDetails) }
                    )
                }
            }
        }
    }

    /**
     * Submits the change only if the new tariff is in the current list, an active tariff exists
     * and no global processing runs; otherwise it returns with no feedback. The type decides which
     * payment ids are sent: a move to annual sends the new tariff's annual payment id, a move away
     * from annual sends the active one as the old id, and a move from trial puts trialTariffName()
     * in the old payment slot.
     */
    public fun changeTariff(newTariffId: TariffId, type: TariffSelectionInfo.Selection.Type) {
        with(state.value) {
            val activeTariff = activeTariff
            val newTariff = tariffs.find { it.tariffId == newTariffId }
            // This is non-null only when the active tariff is a TrialTariff, and it is passed for
            // every type, not only the trial ones.
            val trialTariffInstanceId = (activeTariff as? TrialTariff)?.trialServiceInstanceId
            if (newTariff != null && activeTariff != null && !state.value.isGlobalProcessing) {
                // For example, ANNUALLY_TO_ANNUALLY sends both payment ids and MONTHLY_TO_MONTHLY
                // sends neither. MONTHLY_TO_ANNUALLY_SAME_TARIFF with a tariff that has no annual
                // payment sends null as the new id.
                val params = when (type) {
                    MONTHLY_TO_ANNUALLY_SAME_TARIFF,
                    MONTHLY_TO_ANNUALLY_OTHER_TARIFF -> ChangeTariff(
                        newTariffId = newTariff.tariffId,
                        oldTariffId = activeTariff.id,
                        newAnnualPaymentId = newTariff.annualPayment?.id,
                        oldAnnualPaymentId = null
                    )
                    MONTHLY_TO_MONTHLY ->
                        ChangeTariff(
                            newTariffId = newTariff.tariffId,
                            oldTariffId = activeTariff.id,
                            newAnnualPaymentId = null,
                            oldAnnualPaymentId = null
                        )
                    ANNUALLY_TO_MONTHLY_ROLLBACK,
                    ANNUALLY_TO_MONTHLY_OTHER_TARIFF -> ChangeTariff(
                        newTariffId = newTariff.tariffId,
                        oldTariffId = activeTariff.id,
                        newAnnualPaymentId = null,
                        oldAnnualPaymentId = activeTariff.annualPaymentId()
                    )
                    ANNUALLY_TO_ANNUALLY -> ChangeTariff(
                        newTariffId = newTariff.tariffId,
                        oldTariffId = activeTariff.id,
                        newAnnualPaymentId = newTariff.annualPayment?.id,
                        oldAnnualPaymentId = activeTariff.annualPaymentId()
                    )
                    TRIAL_TO_MONTHLY -> ChangeTariff(
                        newTariffId = newTariff.tariffId,
                        oldTariffId = activeTariff.id,
                        newAnnualPaymentId = null,
                        oldAnnualPaymentId = activeTariff.trialTariffName()
                    )
                    TRIAL_TO_ANNUALLY -> ChangeTariff(
                        newTariffId = newTariff.tariffId,
                        oldTariffId = activeTariff.id,
                        newAnnualPaymentId = newTariff.annualPayment?.id,
                        oldAnnualPaymentId = activeTariff.trialTariffName()
                    )
                }

                // The outcome arrives later as an event on tariffChanger.events and is handled in
                // setup.
                tariffChanger.changeTariff(
                    newTariffId = params.newTariffId,
                    newAnnualPaymentId = params.newAnnualPaymentId,
                    oldTariffId = params.oldTariffId,
                    oldAnnualPaymentId = params.oldAnnualPaymentId,
                    trialTariffInstanceId = trialTariffInstanceId
                )
            }
        }
    }

    /**
     * Unlike changeTariff, this does not check isGlobalProcessing. If the new tariff or the active
     * tariff is missing, no dialog is shown.
     */
    public fun showConfirmationDialog(
        newTariffId: TariffId,
        selectedTimePeriod: TimePeriod,
        currentTimestamp: Long
    ) {
        with(state.value) {
            val activeTariff = activeTariff
            val newTariff = tariffs.find { it.tariffId == newTariffId }
            if (newTariff != null && activeTariff != null) {
                val validToTimestamp = activeTariff.validToTimestamp
                // An active tariff with no validToTimestamp gives 0. Otherwise the value comes
                // from daysBetween of the valid-to time and currentTimestamp, and it is passed to
                // yearsLabel as the first text argument.
                val botCommitmentMonths = validToTimestamp?.let { daysBetween(it, currentTimestamp) } ?: 0L
                // The monthly text uses the price from priceFor(pay12Months = false). The yearly
                // text uses formatAnnualPrice and falls back to an empty string when that returns
                // null.
                val botText = when (selectedTimePeriod) {
                    TimePeriod.MONTH -> Texts.formatWithThreeArgs(
                        yearsLabel(botCommitmentMonths),
                        R.string.monthly_subscription_cost,
                        formatPrice(newTariff.priceFor(pay12Months = false), true),
                        newTariff.title
                    )
                    TimePeriod.YEAR -> Texts.formatWithThreeArgs(
                        yearsLabel(botCommitmentMonths),
                        R.string.total_annual_subscription_cost,
                        formatAnnualPrice(newTariff) ?: "",
                        newTariff.title
                    )
                }
                // The dialog receives the composed text, the chosen period and this controller as
                // its parent.
                controller.router.pushDialogOnce(
                    tag = "TariffChangeConfirmationDialogController",
                    factory = {
                        TariffChangeConfirmationDialogController(
                            message = botText,
                            newTimePeriod = selectedTimePeriod,
                            parentController = controller
                        )
                    }
                )
            }
        }
    }

    /**
     * The mapper in setup rebuilds this snapshot as a whole. activeTariff and selectedTariffId may
     * be null, and the actions above skip their work when a value they need is null.
     */
    data class State(
        val isGlobalProcessing: Boolean,
        val tariffs: List<RadostTariff>,
        val activeTariff: ActiveTariff?,
        val selectedTariffId: TariffId?,
        val newTariffPricesUrl: Url?,
        val pendingTariffChangeInfo: String?,
        val isEasterEggVisible: Boolean
    )
}
