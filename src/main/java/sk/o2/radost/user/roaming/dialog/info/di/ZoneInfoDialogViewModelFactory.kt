/*
 * Holds the dispatcher provider and URL repository injected by Metro, so a controller reads both
 * through one graph accessor.
 */
package sk.o2.radost.user.roaming.dialog.info.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.url.UrlsRepositoryImpl

@Inject
class ZoneInfoDialogViewModelFactory(
  val dispatcherProvider: DispatcherProviderImpl,
  val urlsRepository: UrlsRepositoryImpl,
)
