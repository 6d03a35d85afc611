/*
 * Metro-injected holder that carries a dispatcher provider and URL repository, reached through the
 * graph accessor.
 */
package sk.o2.radost.ui.esim.dialog.noteligible.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.url.UrlsRepositoryImpl

@Inject
class EsimNotEligibleDialogViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val urlsRepository: UrlsRepositoryImpl,
)
