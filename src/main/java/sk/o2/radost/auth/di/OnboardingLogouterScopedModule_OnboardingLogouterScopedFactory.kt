/*
 * Dagger Factory typed to Scoped, taking no constructor dependencies.
 */
package sk.o2.radost.auth.di

import dagger.internal.Factory
import sk.o2.scoped.Scoped

public class OnboardingLogouterScopedModule_OnboardingLogouterScopedFactory : Factory<Scoped> {
  override fun `get`(): Scoped = throw NullPointerException()

  public companion object
}
