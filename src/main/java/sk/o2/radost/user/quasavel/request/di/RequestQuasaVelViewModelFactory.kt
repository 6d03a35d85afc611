package sk.o2.radost.user.quasavel.request.di

import dev.zacsweers.metro.Inject
import sk.o2.analytics.Analytics
import sk.o2.quasavel.QuasaVel
import sk.o2.dispatcherprovider.DispatcherProviderImpl

/**
 * Only holds the injected dependencies that RequestQuasaVelViewModel is built from in the
 * controller.
 */
@Inject
class RequestQuasaVelViewModelFactory(
    val quasaVel: QuasaVel,
    val dispatcherProvider: DispatcherProviderImpl,
    val analytics: Analytics,
)
