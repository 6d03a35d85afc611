/*
 * Metro constructs this with its dispatcher provider and URLs repository, exposing both as public
 * properties.
 */
package sk.o2.radost.marketingterms.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.url.UrlsRepository

@Inject
class MarketingTermsDialogViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val urlsRepository: UrlsRepository,
)
