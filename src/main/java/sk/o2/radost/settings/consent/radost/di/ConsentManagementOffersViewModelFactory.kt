/*
 * Carries the injected dispatcher provider, approver and URL repository together, so a controller
 * can build its view model from one graph lookup.
 */
package sk.o2.radost.settings.consent.radost.di

import dev.zacsweers.metro.Inject
import sk.o2.approvals.Approver
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.url.UrlsRepository

@Inject
class ConsentManagementOffersViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val approver: Approver,
    val urlsRepository: UrlsRepository,
)
