/*
 * Bundles three Metro-injected dependencies (a dispatcher provider, the subscriber repository and
 * analytics) as public properties, so whoever holds this factory can pass them on.
 */
package sk.o2.radost.settings.tarifftermination.reason.di

import dev.zacsweers.metro.Inject
import sk.o2.analytics.Analytics
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.user.subscriber.SubscriberRepository

@Inject
class TerminationReasonViewModelFactory(
  val dispatcherProvider: DispatcherProviderImpl,
  val subscriberRepository: SubscriberRepository,
  val analytics: Analytics,
)
