/*
 * Anvil merges this into the AppScope component, letting callers read IntroViewModelFactory from
 * the app graph.
 */
package sk.o2.radost.intro.ui.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.base.di.AppScope

@ContributesTo(scope = AppScope::class)
public interface IntroControllerComponent {
  public val introViewModelFactory: IntroViewModelFactory
}
