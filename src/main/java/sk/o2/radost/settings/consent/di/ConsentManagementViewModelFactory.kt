/*
 * Holds the dispatcher provider, consent sender, UrlDao and clock, all supplied by Metro through
 * the @Inject constructor.
 */
package sk.o2.radost.settings.consent.di

import dev.zacsweers.metro.Inject
import kotlin.time.Clock
import sk.o2.consent.ConsentSender
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.url.UrlDao

@Inject
class ConsentManagementViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val consentSender: ConsentSender,
    val urlDao: UrlDao,
    val clock: Clock,
)
