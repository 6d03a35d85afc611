/*
 * Contributes the intro view model factory to the app-scoped dependency graph.
 */
package sk.o2.radost.intro.ui.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(AppScope::class)
interface IntroControllerGraph {

    val introViewModelFactory: IntroViewModelFactory
}
