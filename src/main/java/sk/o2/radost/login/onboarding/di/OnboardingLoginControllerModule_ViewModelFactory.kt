/*
 * Dagger Factory for OnboardingLoginViewModel; get throws NullPointerException on every call and
 * never returns a view model.
 */
package sk.o2.radost.login.onboarding.di

import dagger.internal.Factory
import sk.o2.radost.login.onboarding.OnboardingLoginViewModel

public class OnboardingLoginControllerModule_ViewModelFactory : Factory<OnboardingLoginViewModel>
    {
  override fun `get`(): OnboardingLoginViewModel = throw NullPointerException()
}
