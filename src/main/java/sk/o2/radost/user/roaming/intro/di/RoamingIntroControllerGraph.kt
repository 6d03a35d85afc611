/*
 * Lets any Metro graph for SubscriberScope expose the roaming intro view model factory.
 */
package sk.o2.radost.user.roaming.intro.di

import sk.o2.base.di.SubscriberScope

import dev.zacsweers.metro.ContributesTo

@ContributesTo(SubscriberScope::class)
public interface RoamingIntroControllerGraph {
  public val roamingIntroViewModelFactory: RoamingIntroViewModelFactory
}
