/*
 * Implements Dagger's Factory contract for Scoped, the type produced under
 * TariffChangerScopedModule.
 */
package sk.o2.radost.settings.tariffchange.di

import dagger.internal.Factory
import sk.o2.scoped.Scoped

public class TariffChangerScopedModule_TariffChangerScopedFactory : Factory<Scoped> {
  public override fun `get`(): Scoped {
    throw NullPointerException()
  }

  public companion object
}
