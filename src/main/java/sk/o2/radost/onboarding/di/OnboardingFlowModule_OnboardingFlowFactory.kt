/*
 * Dagger factory type for OnboardingFlow; it holds no providers, so it takes no dependencies.
 */
package sk.o2.radost.onboarding.di

import dagger.internal.Factory
import sk.o2.radost.onboarding.OnboardingFlow

public class OnboardingFlowModule_OnboardingFlowFactory :
    Factory<OnboardingFlow> {
  public override fun `get`(): OnboardingFlow = throw null!!

  public companion object
}
