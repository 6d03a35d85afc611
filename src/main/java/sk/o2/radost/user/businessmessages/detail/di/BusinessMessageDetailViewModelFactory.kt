/*
 * Groups the dispatcher provider, business messages repository and analytics that the detail view
 * model needs into a single injected holder.
 */
package sk.o2.radost.user.businessmessages.detail.di

import dev.zacsweers.metro.Inject
import sk.o2.analytics.Analytics
import sk.o2.businessmessages.BusinessMessagesRepository
import sk.o2.dispatcherprovider.DispatcherProviderImpl

@Inject
class BusinessMessageDetailViewModelFactory(
  val dispatcherProvider: DispatcherProviderImpl,
  val businessMessagesRepository: BusinessMessagesRepository,
  val analytics: Analytics
)
