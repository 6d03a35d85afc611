/*
 * Bundles the dispatcher provider, subscriber and business messages repositories,
 * notifications-enabled reader and analytics into one injected object.
 */
package sk.o2.radost.user.businessmessages.list.di

import dev.zacsweers.metro.Inject
import sk.o2.analytics.Analytics
import sk.o2.businessmessages.BusinessMessagesRepository
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.notifications.NotificationsEnabledReader
import sk.o2.radost.user.subscriber.SubscriberRepository

/**
 * The properties are public so that a caller holding the graph accessor can pass each dependency
 * straight into a view model constructor.
 */
@Inject
class BusinessMessagesViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val subscriberRepository: SubscriberRepository,
    val businessMessagesRepository: BusinessMessagesRepository,
    val notificationsEnabledReader: NotificationsEnabledReader,
    val analytics: Analytics,
)
