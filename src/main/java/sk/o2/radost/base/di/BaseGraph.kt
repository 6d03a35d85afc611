/*
 * Exposes the app-scoped ControllerRegistry as an accessor contributed to the dependency graph.
 */
package sk.o2.radost.base.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import sk.o2.radost.base.ControllerRegistry

@ContributesTo(AppScope::class)
interface BaseGraph {
    val controllerRegistry: ControllerRegistry
}
