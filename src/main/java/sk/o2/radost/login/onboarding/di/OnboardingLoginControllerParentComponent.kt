/*
 * Anvil merges this into the AppScope component, exposing the factory that creates
 * OnboardingLoginControllerComponent for each controller.
 */
package sk.o2.radost.login.onboarding.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.base.di.AppScope

@ContributesTo(scope = AppScope::class)
public interface OnboardingLoginControllerParentComponent {
  public val onboardingLoginControllerComponentFactory: OnboardingLoginControllerComponent.Factory
}
