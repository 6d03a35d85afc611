/*
 * Dagger subcomponent for one OnboardingLoginController and its RewardedOnboardingLoginArgs. Its
 * factory reaches the app graph through OnboardingLoginControllerParentComponent, not through a
 * nested interface.
 */
package sk.o2.radost.login.onboarding.di

import dagger.Subcomponent
import sk.o2.radost.login.onboarding.OnboardingLoginController
import sk.o2.radost.login.onboarding.OnboardingLoginViewModel
import sk.o2.radost.onboarding.data.RewardedOnboardingLoginArgs

@Subcomponent
public interface OnboardingLoginControllerComponent {
  @Subcomponent.Factory
  public interface Factory {
    public fun create(
      controller: OnboardingLoginController,
      args: RewardedOnboardingLoginArgs,
    ): OnboardingLoginControllerComponent
  }

  public val viewModel: OnboardingLoginViewModel
}
