/*
 * Dagger factory type for a Scoped value, declared without any constructor dependencies.
 */
package sk.o2.radost.onboarding.di

import dagger.internal.Factory
import sk.o2.scoped.Scoped

public class OnboardingImageCleanerScopedModule_OnboardingImageCleanerScopedFactory :
    Factory<Scoped> {
  public override fun `get`(): Scoped = throw null!!

  public companion object
}
