/*
 * Dagger Factory of Scoped values; get() throws NullPointerException on every call and returns no
 * Scoped.
 */
package sk.o2.radost.user.dashboard.di

import dagger.internal.Factory
import sk.o2.scoped.Scoped

public class InitialPopupResolverScopedModule_InitialPopupResolverScopedFactory : Factory<Scoped> {
  override fun `get`(): Scoped = throw NullPointerException()

  public companion object
}
