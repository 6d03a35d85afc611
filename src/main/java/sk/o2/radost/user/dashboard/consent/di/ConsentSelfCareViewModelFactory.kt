/*
 * Metro-injected holder that bundles a dispatcher provider, consent sender, URL DAO and clock, so
 * one graph lookup hands a consumer all four.
 */
package sk.o2.radost.user.dashboard.consent.di

import dev.zacsweers.metro.Inject
import kotlin.time.Clock
import sk.o2.consent.ConsentSender
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.url.UrlDaoImpl

@Inject
class ConsentSelfCareViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val consentSender: ConsentSender,
    val urlDao: UrlDaoImpl,
    val clock: Clock,
)
