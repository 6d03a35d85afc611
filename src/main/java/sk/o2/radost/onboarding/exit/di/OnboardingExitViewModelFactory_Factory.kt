/*
 * Implements Dagger's Factory contract for OnboardingExitViewModelFactory by overriding get, the
 * provider entry point; the companion object is empty.
 */
package sk.o2.radost.onboarding.exit.di

import dagger.internal.Factory

public class OnboardingExitViewModelFactory_Factory : Factory<OnboardingExitViewModelFactory> {
  override fun `get`(): OnboardingExitViewModelFactory = throw NullPointerException()

  public companion object
}
