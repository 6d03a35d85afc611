/*
 * Injected holder with no behaviour of its own. It exposes the dispatcher provider, the subscriber
 * and business messages repositories, analytics and the environment config as public properties,
 * for whatever builds the settings view model.
 */
package sk.o2.radost.user.businessmessages.settings.di

import dev.zacsweers.metro.Inject
import sk.o2.analytics.Analytics
import sk.o2.base.EnvironmentConfig
import sk.o2.businessmessages.BusinessMessagesRepository
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.user.subscriber.SubscriberRepository

@Inject
class BusinessMessagesSettingsViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val subscriberRepository: SubscriberRepository,
    val businessMessagesRepository: BusinessMessagesRepository,
    val analytics: Analytics,
    val environmentConfig: EnvironmentConfig
)
