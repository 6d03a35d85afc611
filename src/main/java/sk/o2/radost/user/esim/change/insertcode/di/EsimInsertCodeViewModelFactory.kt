/*
 * An injected holder that exposes the dispatcher provider, the subscriber repository and the eSIM
 * change repository as public properties. It builds nothing itself.
 */
package sk.o2.radost.user.esim.change.insertcode.di

import dev.zacsweers.metro.Inject

import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.EsimChangeRepository
import sk.o2.radost.user.subscriber.SubscriberRepository

@Inject
class EsimInsertCodeViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val subscriberRepository: SubscriberRepository,
    val esimChangeRepository: EsimChangeRepository,
)
