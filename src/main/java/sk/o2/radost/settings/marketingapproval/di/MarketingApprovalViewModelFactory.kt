/*
 * Groups the dispatcher provider, approver, analytics and URL repository into one injected object,
 * from which a caller can take everything the marketing approval view model needs.
 */
package sk.o2.radost.settings.marketingapproval.di

import dev.zacsweers.metro.Inject
import sk.o2.analytics.Analytics
import sk.o2.approvals.Approver
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.url.UrlsRepository

@Inject
class MarketingApprovalViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val approver: Approver,
    val analytics: Analytics,
    val urlsRepository: UrlsRepository,
)
