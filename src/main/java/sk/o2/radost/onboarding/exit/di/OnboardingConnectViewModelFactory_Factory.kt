/*
 * Implements Dagger's Factory for OnboardingConnectViewModelFactory by overriding get, the method
 * callers use to request one; the companion is empty.
 */
package sk.o2.radost.onboarding.exit.di

import dagger.internal.Factory

public class OnboardingConnectViewModelFactory_Factory : Factory<OnboardingConnectViewModelFactory> {
  override fun `get`(): OnboardingConnectViewModelFactory = throw NullPointerException()

  public companion object
}
