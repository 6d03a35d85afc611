/*
 * Adds the factory for the compat language-change view model to the subscriber-scoped graph
 * through a Metro contribution.
 */
package sk.o2.radost.settings.language.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
public interface CompatChangeLanguageControllerGraph {
  
  public val compatChangeLanguageViewModelFactory: CompatChangeLanguageViewModelFactory
}
