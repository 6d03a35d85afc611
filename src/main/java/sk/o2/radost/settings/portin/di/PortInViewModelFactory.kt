/*
 * Metro-injected bundle of six dependencies for the port-in view model, covering dispatching,
 * subscriber data, global processing, in-app notifications, analytics and port-in dates; each is a
 * public property, and the bundle is reachable through PortInControllerGraph.
 */
package sk.o2.radost.settings.portin.di

import dev.zacsweers.metro.Inject
import sk.o2.analytics.Analytics
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.globalprocessing.GlobalProcessingRepository
import sk.o2.radost.portin.PortInDateRepository
import sk.o2.radost.user.InAppNotificationsStore
import sk.o2.radost.user.subscriber.SubscriberRepository

@Inject
class PortInViewModelFactory(
  val dispatcherProvider: DispatcherProviderImpl,
  val subscriberRepository: SubscriberRepository,
  val globalProcessingRepository: GlobalProcessingRepository,
  val inAppNotificationsStore: InAppNotificationsStore,
  val analytics: Analytics,
  val portInDateRepository: PortInDateRepository,
)
