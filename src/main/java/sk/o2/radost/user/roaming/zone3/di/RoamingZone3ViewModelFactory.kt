/*
 * Holds the dispatcher provider, roaming repository and analytics that Metro injects, as public
 * properties that callers read when they build the roaming zone 3 screen.
 */
package sk.o2.radost.user.roaming.zone3.di

import dev.zacsweers.metro.Inject
import sk.o2.analytics.Analytics
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.user.roaming.data.RoamingRepositoryImpl

@Inject
class RoamingZone3ViewModelFactory(
  val dispatcherProvider: DispatcherProviderImpl,
  val roamingRepository: RoamingRepositoryImpl,
  val analytics: Analytics
)
