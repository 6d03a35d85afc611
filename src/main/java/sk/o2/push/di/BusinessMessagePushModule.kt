/*
 * Adds the processor for operator message pushes to the app-wide set of push processor entries,
 * building it from concrete implementations rather than interfaces.
 */
package sk.o2.push.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoSet
import dev.zacsweers.metro.Provides
import sk.o2.businessmessages.BusinessMessagePushProcessor
import sk.o2.businessmessages.BusinessMessagesDaoImpl
import sk.o2.notifications.NotificationDisplayerImpl
import sk.o2.push.logger.PushMessageLoggerImpl
import sk.o2.push.router.processor.PushMessageProcessorEntry
import sk.o2.push.router.processor.processorEntry
import sk.o2.subscriber.SubscriberDao
import sk.o2.uuid.RealUuidGenerator

/** The operator messages' push: stored for the messages tab, shown as a notification. */
@ContributesTo(AppScope::class)
interface BusinessMessagePushModule {
    /**
     * Each call builds a new BusinessMessagePushProcessor and wraps it with processorEntry. The
     * DAO, UUID generator, notification displayer and logger are taken as their Impl classes, so
     * those classes must be injectable in AppScope.
     */
    @Provides
    @IntoSet
    fun businessMessagePushProcessor(
        subscriberDao: SubscriberDao,
        businessMessagesDao: BusinessMessagesDaoImpl,
        uuidGenerator: RealUuidGenerator,
        notificationDisplayer: NotificationDisplayerImpl,
        logger: PushMessageLoggerImpl,
    ): PushMessageProcessorEntry<*> =
        processorEntry(
            BusinessMessagePushProcessor(
                subscriberDao, businessMessagesDao, uuidGenerator, notificationDisplayer,
                // The app's own links (the manifest's scheme; DeepLinkRouter opens the messages tab).
                customUrlScheme = "radost://",
                pushMessageLogger = logger,
            ),
        )
}
