/*
 * Holds four injected dependencies: the dispatcher provider, the subscriber and easter-egg
 * repositories, and analytics. Metro builds it through the @Inject constructor.
 */
package sk.o2.radost.ui.easteregg.contact.di

import dev.zacsweers.metro.Inject
import sk.o2.analytics.Analytics
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.easteregg.EasterEggRepository
import sk.o2.radost.user.subscriber.SubscriberRepository

@Inject
class EasterEggContactViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val subscriberRepository: SubscriberRepository,
    val easterEggRepository: EasterEggRepository,
    val analytics: Analytics,
)
