/*
 * Contributed to the SubscriberScope graph, this exposes the two factories that the port-in
 * screens take their dependencies from.
 */
package sk.o2.radost.settings.portin.di

import sk.o2.base.di.SubscriberScope

import dev.zacsweers.metro.ContributesTo

@ContributesTo(SubscriberScope::class)
interface PortInControllerGraph {
  val portInPromptViewModelFactory: PortInPromptViewModelFactory
  val portInViewModelFactory: PortInViewModelFactory
}
