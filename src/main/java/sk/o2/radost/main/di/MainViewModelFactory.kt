/*
 * Injected holder bundling the dispatcher provider and badge helper, reached through
 * MainControllerGraph.
 */
package sk.o2.radost.main.di

import dev.zacsweers.metro.Inject
import sk.o2.businessmessages.ui.badge.BusinessMessagesBadgeHelper
import sk.o2.dispatcherprovider.DispatcherProviderImpl

@Inject
class MainViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val badgeHelper: BusinessMessagesBadgeHelper
)
