/*
 * Supplies OnboardingLogouter as a new OnboardingLogouterImpl on each get(), built from a
 * DispatcherProvider and an OnboardingAuthRepository. Because the declared return type is the
 * interface, injection sites depend on OnboardingLogouter rather than on the implementation class.
 */
package sk.o2.radost.auth.di

import dagger.internal.Factory
import dagger.internal.Provider
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.radost.auth.OnboardingAuthRepository
import sk.o2.radost.auth.OnboardingLogouter
import sk.o2.radost.auth.OnboardingLogouterImpl

public class OnboardingAuthModule_OnboardingLogouterFactory(
  private val dispatcherProvider: Provider<DispatcherProvider>,
  private val onboardingAuthRepository: Provider<OnboardingAuthRepository>,
) : Factory<OnboardingLogouter> {
  override fun `get`(): OnboardingLogouter =
      OnboardingLogouterImpl(dispatcherProvider.get(), onboardingAuthRepository.get())

  public companion object
}
