/*
 * Dagger Factory for OnboardingAssistedLoginViewModel; each get call throws NullPointerException
 * rather than returning an instance.
 */
package sk.o2.radost.login.onboarding.assisted.di

import dagger.internal.Factory
import sk.o2.radost.login.onboarding.assisted.OnboardingAssistedLoginViewModel

public class OnboardingAssistedLoginControllerComponent_Module_ViewModelFactory :
    Factory<OnboardingAssistedLoginViewModel> {
  override fun `get`(): OnboardingAssistedLoginViewModel = throw NullPointerException()
}
