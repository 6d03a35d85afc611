/*
 * Declares a Dagger Factory whose output type is Scoped, taking no constructor dependencies.
 */
package sk.o2.radost.user.discount.di

import dagger.internal.Factory
import sk.o2.scoped.Scoped

public class PromoCodeApplierScopedModule_PromoCodeApplierScopedFactory : Factory<Scoped> {
  override fun `get`(): Scoped = throw NullPointerException()

  public companion object
}
