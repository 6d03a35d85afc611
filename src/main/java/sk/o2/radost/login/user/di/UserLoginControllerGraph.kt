/*
 * Contributed to the app-scoped graph, this exposes the factory that bundles login view model
 * dependencies.
 */
package sk.o2.radost.login.user.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(AppScope::class)
interface UserLoginControllerGraph {
    val userLoginViewModelFactory: UserLoginViewModelFactory
}
