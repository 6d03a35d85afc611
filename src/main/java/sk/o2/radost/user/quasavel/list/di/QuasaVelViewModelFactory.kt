/*
 * Metro-injected holder of the QuasaVel service, dispatcher provider and analytics that a view
 * model is built from; it creates nothing itself.
 */
package sk.o2.radost.user.quasavel.list.di

import dev.zacsweers.metro.Inject
import sk.o2.analytics.Analytics
import sk.o2.quasavel.QuasaVel
import sk.o2.dispatcherprovider.DispatcherProviderImpl

@Inject
class QuasaVelViewModelFactory(
    val quasaVel: QuasaVel,
    val dispatcherProvider: DispatcherProviderImpl,
    val analytics: Analytics,
)
