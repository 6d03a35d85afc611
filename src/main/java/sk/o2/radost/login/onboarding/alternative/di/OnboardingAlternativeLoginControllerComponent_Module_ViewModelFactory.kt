/*
 * Dagger Factory for OnboardingAlternativeLoginViewModel; its get throws NullPointerException on
 * every call, so no view model is built by this class.
 */
package sk.o2.radost.login.onboarding.alternative.di

import dagger.internal.Factory
import sk.o2.radost.login.onboarding.alternative.OnboardingAlternativeLoginViewModel

public class OnboardingAlternativeLoginControllerComponent_Module_ViewModelFactory :
    Factory<OnboardingAlternativeLoginViewModel> {
  override fun `get`(): OnboardingAlternativeLoginViewModel = throw NullPointerException()
}
