/*
 * Groups the dependencies for the eSIM-change-done view model and exposes each one as a public
 * property, so a caller can read them, for example inside run, while building that view model;
 * Metro supplies them through constructor injection.
 */
package sk.o2.radost.user.esim.change.done.di

import dev.zacsweers.metro.Inject
import sk.o2.clipboard.AndroidClipboardHelper
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.SubscriberEsimManualInstallRepository
import sk.o2.radost.user.InAppNotificationsStore

@Inject
class EsimChangeDoneViewModelFactory(
  val dispatcherProvider: DispatcherProviderImpl,
  val subscriberEsimManualInstallRepository: SubscriberEsimManualInstallRepository,
  val clipboardHelper: AndroidClipboardHelper,
  val inAppNotificationsStore: InAppNotificationsStore,
)
