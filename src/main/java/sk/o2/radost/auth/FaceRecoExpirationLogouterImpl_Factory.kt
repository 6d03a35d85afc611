/*
 * Each get() builds a new FaceRecoExpirationLogouterImpl, passing it whatever
 * OnboardingAuthRepository the injected provider returns at that moment.
 */
package sk.o2.radost.auth

import dagger.internal.Factory
import dagger.internal.Provider

public class FaceRecoExpirationLogouterImpl_Factory(
  private val onboardingAuthRepository: Provider<OnboardingAuthRepository>,
) : Factory<FaceRecoExpirationLogouterImpl> {
  override fun `get`(): FaceRecoExpirationLogouterImpl =
      FaceRecoExpirationLogouterImpl(onboardingAuthRepository.get())

  public companion object
}
