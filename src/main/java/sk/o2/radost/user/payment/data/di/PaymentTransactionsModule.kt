/*
 * Adds the debt-payment push processor to the app-scoped set of push processor entries, wrapped as
 * a Correlated entry labelled "DebtCorrelated". Its DebtDao, refresh helper and logger come from
 * the dependency graph and go straight into the processor's constructor.
 */
package sk.o2.radost.user.payment.data.di

import dagger.Module
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoSet
import dev.zacsweers.metro.Provides
import sk.o2.complex.SubscriberRefreshPushHelperImpl
import sk.o2.push.logger.PushMessageLoggerImpl
import sk.o2.push.router.processor.PushMessageProcessorEntry
import sk.o2.radost.user.payment.data.DebtDao
import sk.o2.radost.user.payment.data.push.DebtPaymentCorrelatedPushMessageProcessor

@ContributesTo(AppScope::class)
@Module
object PaymentTransactionsModule {
    @Provides
    @IntoSet
    fun debtCorrelatedRefreshPushMessageProcessor(
        debtDao: DebtDao,
        subscriberRefreshHelper: SubscriberRefreshPushHelperImpl,
        logger: PushMessageLoggerImpl,
    ): PushMessageProcessorEntry<*> =
        PushMessageProcessorEntry.Correlated(
            "DebtCorrelated",
            DebtPaymentCorrelatedPushMessageProcessor(
                debtDao,
                subscriberRefreshHelper,
                logger,
            ),
        )
}
