/*
 * Sends a tariff change for the injected subscriber and keeps that change's progress in the
 * subscriber's stored mutation state. changeTariff loads the subscriber and requires that no
 * change is already recorded. It then stores Sending, calls the API with a fresh mutation id and
 * stores Sent with that id and the current time. Any exception from these steps resets the state
 * to None and is rethrown.
 */
package sk.o2.radost.settings.tariffchange

import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlin.time.Clock
import sk.o2.base.di.SubscriberScope
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.mutation.MutationIdGenerator
import sk.o2.mutation.MutationState
import sk.o2.radost.settings.tariffchange.remote.TariffChangeApiClient
import sk.o2.radost.user.subscriber.LoadedSubscriber
import sk.o2.radost.user.subscriber.SubscriberDao
import sk.o2.subscriber.SubscriberId
import sk.o2.radost.paymentperiod.PaymentPeriodId
import sk.o2.tariff.TariffId

/**
 * One instance per subscriber scope, so every call works on the same injected subscriberId.
 */
@Inject
@SingleIn(SubscriberScope::class)
internal class TariffChangeRepository(
    private val apiClient: TariffChangeApiClient,
    private val subscriberId: SubscriberId,
    private val subscriberDao: SubscriberDao,
    private val dispatcherProvider: DispatcherProvider,
    private val mutationIdGenerator: MutationIdGenerator,
    private val clock: Clock,
) {
    suspend fun changeTariff(
        fromTariffId: TariffId,
        fromTariffName: PaymentPeriodId?,
        toTariffId: TariffId,
        toTariffName: PaymentPeriodId?,
        trialTariffInstanceId: Long?
    ) {
        // The as? cast gives null for any result that is not a LoadedSubscriber, so a missing or
        // unloaded subscriber fails here before any state changes.
        val subscriber = subscriberDao.getById(subscriberId) as? LoadedSubscriber
            ?: throw IllegalStateException("No subscriber")

        // This runs before the try, so a rejected call (state Sending or Sent) leaves the existing
        // state untouched rather than resetting it.
        check(subscriber.tariffChangeMutationState == MutationState.None) {
            "Tariff change state not None"
        }

        try {
            subscriberDao.updateTariffChangeState(
                subscriberId,
                MutationState.Sending,
            )

            // The same id goes to the request and to the stored Sent state, which links the record
            // to the call.
            val mutationId = mutationIdGenerator.generate()

            apiClient.changeTariff(
                mutationId,
                fromTariffId,
                fromTariffName,
                toTariffId,
                toTariffName,
                trialTariffInstanceId
            )

            subscriberDao.updateTariffChangeState(
                subscriberId,
                MutationState.Sent(
                    mutationId,
                    clock.now().toEpochMilliseconds()
                ),
            )
        } catch (exception: Exception) {
            // Roll the pending state back so a new change can be attempted
            subscriberDao.updateTariffChangeState(
                subscriberId,
                MutationState.None,
            )
            // Rethrowing after the reset lets callers see the failure, while a later attempt can
            // still pass the None check.
            throw exception
        }
    }
}
