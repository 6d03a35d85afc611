package sk.o2.radost.user.quasavel.request.di

import dev.zacsweers.metro.ContributesTo

/**
 * Metro contributes this interface to a graph; the request screen reads its view model factory
 * from it.
 */
@ContributesTo
interface RequestQuasaVelControllerGraph {
    val requestQuasaVelViewModelFactory: RequestQuasaVelViewModelFactory
}
