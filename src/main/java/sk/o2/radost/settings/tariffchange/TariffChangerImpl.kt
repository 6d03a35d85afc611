/*
 * Runs tariff change requests in the background and reports their outcome as events. Each
 * changeTariff call launches a coroutine in the scope from BaseScoped, which is built on the io
 * dispatcher, and runs the repository call inside resultOf. An Ok result submits an in-app success
 * notification and then emits Success, while a NotOk result emits an Error event built from its
 * throwable. Metro keeps one instance per subscriber scope and provides it both as the
 * TariffChanger and as a member of the Scoped set.
 */
package sk.o2.radost.settings.tariffchange

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import dev.zacsweers.metro.binding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import sk.o2.base.NotOk
import sk.o2.base.Ok
import sk.o2.base.ext.resultOf
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.radost.R
import sk.o2.radost.base.utils.toErrorDetails
import sk.o2.radost.user.InAppNotificationsStore
import sk.o2.base.di.SubscriberScope
import sk.o2.scoped.BaseScoped
import sk.o2.scoped.Scoped
import sk.o2.radost.paymentperiod.PaymentPeriodId
import sk.o2.tariff.TariffId

@Inject
@SingleIn(SubscriberScope::class)
@ContributesBinding(SubscriberScope::class, binding = binding<TariffChanger>())
@ContributesIntoSet(SubscriberScope::class, binding = binding<Scoped>())
internal class TariffChangerImpl(
    dispatcherProvider: DispatcherProvider,
    private val repository: TariffChangeRepository,
    private val notificationsStore: InAppNotificationsStore,
) : BaseScoped(dispatcherProvider.io), TariffChanger {
    /**
     * Created with no replay and no buffer, so emit suspends until every current collector has
     * taken the event, and an event emitted while nothing collects is lost.
     */
    override val events: MutableSharedFlow<TariffChanger.Event> = MutableSharedFlow()

    override fun changeTariff(
        newTariffId: TariffId,
        newAnnualPaymentId: PaymentPeriodId?,
        oldTariffId: TariffId?,
        oldAnnualPaymentId: PaymentPeriodId?,
        trialTariffInstanceId: Long?,
    ) {
        // The call returns at once, so callers learn the result only by collecting events.
        scope.launch {
            val result = resultOf {
                repository.changeTariff(
                    fromTariffId = checkNotNull(oldTariffId),
                    fromTariffName = oldAnnualPaymentId,
                    toTariffId = newTariffId,
                    toTariffName = newAnnualPaymentId,
                    trialTariffInstanceId = trialTariffInstanceId,
                )
            }
            when (result) {
                is Ok -> {
                    // The notification is submitted before emitting, so a slow collector, which
                    // holds emit suspended, cannot delay it.
                    notificationsStore.submit(InAppNotificationsStore.Request(R.string.in_app_tariff_request_success_title, R.string.in_app_tariff_request_success_text))
                    events.emit(TariffChanger.Event.Success)
                }
                is NotOk -> {
                    // Failures produce no notification, so only this event carries the details
                    // from toErrorDetails.
                    events.emit(TariffChanger.Event.Error(result.throwable.toErrorDetails()))
                }
            }
        }
    }
}
