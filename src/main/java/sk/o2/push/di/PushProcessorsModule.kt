/*
 * Adds five push processor entries to the app-wide set. Logout and port-in unlock go through
 * processorEntry, and three correlated refresh processors are built directly as
 * PushMessageProcessorEntry.Correlated, each with its own name. All five log through
 * PushMessageLoggerImpl, and the correlated ones share SubscriberRefreshPushHelperImpl for the
 * refresh itself.
 */
package sk.o2.push.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoSet
import dev.zacsweers.metro.Provides
import sk.o2.auth.AuthRepository
import sk.o2.auth.LogoutPushMessageProcessor
import sk.o2.complex.SubscriberRefreshPushHelperImpl
import sk.o2.promocodes.PromoCodeCorrelatedRefreshPushMessageProcessor
import sk.o2.push.logger.PushMessageLoggerImpl
import sk.o2.push.router.processor.PushMessageProcessorEntry
import sk.o2.push.router.processor.processorEntry
import sk.o2.radost.user.subscriber.db.SubscriberQueries
import sk.o2.radost.user.discount.DiscountDao
import sk.o2.radost.user.subscriber.push.PortInUnlockMessageProcessor
import sk.o2.radost.user.subscriber.push.SubscriberRefreshCorrelatedPushMessageProcessor
import sk.o2.services.ServiceCorrelatedSubscriberRefreshPushMessageProcessor
import sk.o2.services.db.ServiceQueries
import sk.o2.subscriber.SubscriberDao

/**
 * The push processors whose parts bring no module of their own into the app's set (the old
 * AppComponent registered them).
 */
@ContributesTo(AppScope::class)
interface PushProcessorsModule {
    /**
     * Wrapped with processorEntry, unlike the correlated entries below, which name their
     * Correlated entry explicitly.
     */
    @Provides
    @IntoSet
    fun logoutPushMessageProcessor(
        subscriberDao: SubscriberDao,
        authRepository: AuthRepository,
        logger: PushMessageLoggerImpl,
    ): PushMessageProcessorEntry<*> =
        processorEntry(LogoutPushMessageProcessor(subscriberDao, authRepository, logger))

    /**
     * Works on SubscriberQueries directly rather than through SubscriberDao.
     */
    @Provides
    @IntoSet
    fun portInUnlockMessageProcessor(
        subscriberQueries: SubscriberQueries,
        logger: PushMessageLoggerImpl,
    ): PushMessageProcessorEntry<*> =
        processorEntry(PortInUnlockMessageProcessor(subscriberQueries, logger))

    /** The correlated refreshes: each looks for its own kind of request. */
    @Provides
    @IntoSet
    fun subscriberCorrelatedRefreshPushMessageProcessor(
        subscriberQueries: SubscriberQueries,
        refreshHelper: SubscriberRefreshPushHelperImpl,
        logger: PushMessageLoggerImpl,
    ): PushMessageProcessorEntry<*> =
        PushMessageProcessorEntry.Correlated(
            "SubscriberCorrelated",
            SubscriberRefreshCorrelatedPushMessageProcessor(subscriberQueries, refreshHelper, logger),
        )

    /**
     * Same shape as the subscriber entry but takes ServiceQueries; the three correlated names
     * here, SubscriberCorrelated, ServiceCorrelated and PromoCodeCorrelated, all differ.
     */
    @Provides
    @IntoSet
    fun serviceCorrelatedRefreshPushMessageProcessor(
        serviceQueries: ServiceQueries,
        refreshHelper: SubscriberRefreshPushHelperImpl,
        logger: PushMessageLoggerImpl,
    ): PushMessageProcessorEntry<*> =
        PushMessageProcessorEntry.Correlated(
            "ServiceCorrelated",
            ServiceCorrelatedSubscriberRefreshPushMessageProcessor(serviceQueries, refreshHelper, logger),
        )

    /**
     * Takes DiscountDao instead of a queries class, making it the only correlated processor here
     * built on a DAO.
     */
    @Provides
    @IntoSet
    fun promoCodeCorrelatedRefreshPushMessageProcessor(
        discountDao: DiscountDao,
        refreshHelper: SubscriberRefreshPushHelperImpl,
        logger: PushMessageLoggerImpl,
    ): PushMessageProcessorEntry<*> =
        PushMessageProcessorEntry.Correlated(
            "PromoCodeCorrelated",
            PromoCodeCorrelatedRefreshPushMessageProcessor(discountDao, refreshHelper, logger),
        )
}
