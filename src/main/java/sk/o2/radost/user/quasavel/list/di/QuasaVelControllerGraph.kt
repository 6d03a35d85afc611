package sk.o2.radost.user.quasavel.list.di

import dev.zacsweers.metro.ContributesTo

/**
 * Metro contributes this interface to a graph; the list screen reads its view model factory from
 * it.
 */
@ContributesTo
interface QuasaVelControllerGraph {
    val quasaVelViewModelFactory: QuasaVelViewModelFactory
}
