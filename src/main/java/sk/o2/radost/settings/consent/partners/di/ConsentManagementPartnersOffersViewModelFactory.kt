/*
 * Bundles the injected dispatcher provider, approver and URL repository, whose fields are read to
 * construct the partner-offers view model.
 */
package sk.o2.radost.settings.consent.partners.di

import dev.zacsweers.metro.Inject
import sk.o2.approvals.Approver
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.url.UrlsRepository

@Inject
class ConsentManagementPartnersOffersViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val approver: Approver,
    val urlsRepository: UrlsRepository,
)
