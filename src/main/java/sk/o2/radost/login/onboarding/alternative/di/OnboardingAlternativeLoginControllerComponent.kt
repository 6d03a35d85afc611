/*
 * Dagger subcomponent for one OnboardingAlternativeLoginController. The app component exposes its
 * factory through ParentComponent; a controller calls create with itself and then reads viewModel
 * from the returned subcomponent. The nested Module declares no bindings.
 */
package sk.o2.radost.login.onboarding.alternative.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Subcomponent
import sk.o2.base.di.AppScope
import sk.o2.radost.login.onboarding.alternative.OnboardingAlternativeLoginController
import sk.o2.radost.login.onboarding.alternative.OnboardingAlternativeLoginViewModel

@Subcomponent
public interface OnboardingAlternativeLoginControllerComponent {
  @Subcomponent.Factory
  public interface Factory {
    /**
     * Called once per controller; the returned subcomponent supplies that controller's view model.
     */
    public fun create(controller: OnboardingAlternativeLoginController):
        OnboardingAlternativeLoginControllerComponent
  }

  @dagger.Module
  public class Module

  /**
   * Anvil merges this into the AppScope component so the factory is reachable from the app graph.
   */
  @ContributesTo(scope = AppScope::class)
  public interface ParentComponent {
    public val onboardingAlternativeLoginControllerComponentFactory: Factory
  }

  public val viewModel: OnboardingAlternativeLoginViewModel
}
