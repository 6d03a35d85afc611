package sk.o2.radost.main.di

import dev.zacsweers.metro.ContributesTo

/**
 * Exposes the factory so controllers can reach the main dependencies.
 */
@ContributesTo
interface MainControllerGraph {

  val mainViewModelFactory: MainViewModelFactory
}
