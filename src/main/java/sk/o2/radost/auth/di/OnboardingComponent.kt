/*
 * Declares the OnboardingScope subcomponent that Anvil attaches under AppScope, exposing the
 * onboarding repository and the alternative-flow repository resolved in that scope.
 */
package sk.o2.radost.auth.di

import com.squareup.anvil.annotations.ContributesSubcomponent
import com.squareup.anvil.annotations.ContributesTo
import sk.o2.base.di.AppScope
import sk.o2.base.di.ScopableComponent
import sk.o2.base.di.SingleInstance
import sk.o2.onboarding.di.OnboardingScope
import sk.o2.radost.onboarding.alternativeflow.data.AlternativeFlowRepository
import sk.o2.radost.onboarding.data.OnboardingRepository

@ContributesSubcomponent(
  parentScope = AppScope::class,
  scope = OnboardingScope::class,
)
@SingleInstance
public interface OnboardingComponent : ScopableComponent {
  public val onboardingRepository: OnboardingRepository

  public val alternativeFlowRepository: AlternativeFlowRepository

  /**
   * Merged into the AppScope component, so app-level code gains createOnboardingComponent; as with
   * Dagger subcomponent factory methods, each call yields a new subcomponent.
   */
  @ContributesTo(AppScope::class)
  public interface ParentComponent : ScopableComponent {
    public fun createOnboardingComponent(): OnboardingComponent
  }
}
