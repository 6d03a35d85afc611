/*
 * Exposes the about-screen view model factory from the app-scoped dependency graph.
 */
package sk.o2.radost.settings.about.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(AppScope::class)
interface AboutAppControllerGraph {
    val aboutAppViewModelFactory: AboutAppViewModelFactory
}
