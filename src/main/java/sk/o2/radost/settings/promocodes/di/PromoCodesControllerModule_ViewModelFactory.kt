/*
 * Implements Dagger's Factory contract for PromoCodesViewModel, the viewModel that
 * PromoCodesControllerComponent exposes.
 */
package sk.o2.radost.settings.promocodes.di

import dagger.internal.Factory
import sk.o2.radost.settings.promocodes.PromoCodesViewModel

public class PromoCodesControllerModule_ViewModelFactory : Factory<PromoCodesViewModel> {
  public override fun `get`(): PromoCodesViewModel? {
    throw NullPointerException()
  }

  public companion object
}
