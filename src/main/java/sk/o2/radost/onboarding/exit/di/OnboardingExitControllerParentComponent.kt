/*
 * Anvil adds this interface to the OnboardingScope component, so that graph must supply an
 * OnboardingExitViewModelFactory.
 */
package sk.o2.radost.onboarding.exit.di

import com.squareup.anvil.annotations.ContributesTo

import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(scope = OnboardingScope::class)
public interface OnboardingExitControllerParentComponent {
  public val onboardingExitControllerComponentFactory: OnboardingExitViewModelFactory
}
