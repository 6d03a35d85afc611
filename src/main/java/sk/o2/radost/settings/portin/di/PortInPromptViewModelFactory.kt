/*
 * Metro builds this holder with the prompt's dependencies; PortInPromptViewModel takes these same
 * three, plus a State and its controller.
 */
package sk.o2.radost.settings.portin.di

import dev.zacsweers.metro.Inject
import sk.o2.approvals.Approver
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.user.subscriber.SubscriberRepository

@Inject
class PortInPromptViewModelFactory(
  val dispatcherProvider: DispatcherProviderImpl,
  val subscriberRepository: SubscriberRepository,
  val approver: Approver,
)
