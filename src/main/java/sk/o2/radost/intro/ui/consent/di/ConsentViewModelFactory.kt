/*
 * Injected holder for the dispatcher provider, consent sender and URL DAO that a consent view
 * model is built from.
 */
package sk.o2.radost.intro.ui.consent.di

import dev.zacsweers.metro.Inject
import sk.o2.consent.ConsentSender
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.url.UrlDao

@Inject
class ConsentViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val consentSender: ConsentSender,
    val urlDao: UrlDao,
)
