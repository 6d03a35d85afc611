/*
 * Groups the dependencies for the tariff change screen, injected through the constructor and kept
 * as public properties for whatever code builds the view model.
 */
package sk.o2.radost.settings.tariffchange.di

import dev.zacsweers.metro.Inject
import kotlin.time.Clock
import sk.o2.analytics.Analytics
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.globalprocessing.GlobalProcessingRepository
import sk.o2.radost.easteregg.EasterEggRepository
import sk.o2.radost.settings.tariffchange.TariffChanger
import sk.o2.radost.tariff.TariffRepositoryImpl
import sk.o2.radost.url.UrlsRepository
import sk.o2.radost.user.subscriber.SubscriberRepository

/**
 * This class has no methods. dispatcherProvider and tariffRepository are concrete implementation
 * types, while tariffChanger is the interface, which resolves to TariffChangerImpl in the
 * subscriber scope.
 */
@Inject
class TariffChangeViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val tariffRepository: TariffRepositoryImpl,
    val tariffChanger: TariffChanger,
    val subscriberRepository: SubscriberRepository,
    val globalProcessingRepository: GlobalProcessingRepository,
    val clock: Clock,
    val analytics: Analytics,
    val urlsRepository: UrlsRepository,
    val easterEggRepository: EasterEggRepository,
)
