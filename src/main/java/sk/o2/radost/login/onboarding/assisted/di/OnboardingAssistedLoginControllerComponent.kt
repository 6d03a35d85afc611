/*
 * Dagger subcomponent for one OnboardingAssistedLoginController together with its
 * AssistedOnboardingLoginArgs. The app component exposes the factory through ParentComponent;
 * create takes the controller and args, and viewModel is read from the result.
 */
package sk.o2.radost.login.onboarding.assisted.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Subcomponent
import sk.o2.base.di.AppScope
import sk.o2.radost.login.onboarding.assisted.OnboardingAssistedLoginController
import sk.o2.radost.login.onboarding.assisted.OnboardingAssistedLoginViewModel
import sk.o2.radost.onboarding.data.AssistedOnboardingLoginArgs

@Subcomponent
public interface OnboardingAssistedLoginControllerComponent {
  @Subcomponent.Factory
  public interface Factory {
    /**
     * Both the controller and the login args are needed at creation; the component cannot be built
     * from either alone.
     */
    public fun create(
      controller: OnboardingAssistedLoginController,
      args: AssistedOnboardingLoginArgs,
    ): OnboardingAssistedLoginControllerComponent
  }

  @dagger.Module
  public class Module

  @ContributesTo(scope = AppScope::class)
  public interface ParentComponent {
    /**
     * Anvil merges this into AppScope, making the factory reachable from the app graph.
     */
    public val onboardingAssistedLoginControllerFactory: Factory
  }

  public val viewModel: OnboardingAssistedLoginViewModel
}
