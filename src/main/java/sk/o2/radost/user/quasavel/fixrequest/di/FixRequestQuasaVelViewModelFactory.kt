/*
 * Injected holder that exposes quasaVel, the dispatcher provider and analytics for building the
 * fix-request view model.
 */
package sk.o2.radost.user.quasavel.fixrequest.di

import dev.zacsweers.metro.Inject
import sk.o2.analytics.Analytics
import sk.o2.quasavel.QuasaVel
import sk.o2.dispatcherprovider.DispatcherProviderImpl

@Inject
class FixRequestQuasaVelViewModelFactory(
    val quasaVel: QuasaVel,
    val dispatcherProvider: DispatcherProviderImpl,
    val analytics: Analytics
)
