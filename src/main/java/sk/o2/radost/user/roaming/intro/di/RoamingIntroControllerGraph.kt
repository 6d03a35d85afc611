package sk.o2.radost.user.roaming.intro.di

import dev.zacsweers.metro.ContributesTo

/**
 * Adds this accessor to the SubscriberScope graph.
 */
@ContributesTo(SubscriberScope::class)
public interface RoamingIntroControllerGraph {
  public val roamingIntroViewModelFactory: RoamingIntroViewModelFactory
}
