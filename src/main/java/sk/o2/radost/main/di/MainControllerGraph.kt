/*
 * Adds the main view model factory accessor to the subscriber-scoped graph.
 */
package sk.o2.radost.main.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface MainControllerGraph {

  val mainViewModelFactory: MainViewModelFactory
}
