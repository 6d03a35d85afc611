/*
 * Metro builds this holder by constructor injection, and it just exposes the dispatchers, the eSIM
 * manual install repository, the clipboard helper and the in-app notifications store as public
 * properties.
 */
package sk.o2.radost.user.esim.manualinstallation.done.di

import dev.zacsweers.metro.Inject
import sk.o2.clipboard.AndroidClipboardHelper
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.SubscriberEsimManualInstallRepository
import sk.o2.radost.user.InAppNotificationsStore

@Inject
class EsimManualInstallationDoneViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val repository: SubscriberEsimManualInstallRepository,
    val clipboardHelper: AndroidClipboardHelper,
    val inAppNotificationsStore: InAppNotificationsStore
)
