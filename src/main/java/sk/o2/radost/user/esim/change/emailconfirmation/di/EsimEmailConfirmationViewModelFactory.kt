/*
 * Bundles the dispatcher provider, the subscriber and eSIM change repositories and analytics into
 * one injected holder, whose public fields callers read to build the view model.
 */
package sk.o2.radost.user.esim.change.emailconfirmation.di

import dev.zacsweers.metro.Inject
import sk.o2.analytics.Analytics
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.EsimChangeRepository
import sk.o2.radost.user.subscriber.SubscriberRepository

@Inject
class EsimEmailConfirmationViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val subscriberRepository: SubscriberRepository,
    val esimChangeRepository: EsimChangeRepository,
    val analytics: Analytics,
)
