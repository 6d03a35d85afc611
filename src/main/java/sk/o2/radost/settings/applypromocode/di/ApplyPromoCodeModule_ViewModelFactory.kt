/*
 * A Dagger Factory for ApplyPromoCodeViewModel, paired by name with ApplyPromoCodeModule; it takes
 * no dependencies and its companion object is empty.
 */
package sk.o2.radost.settings.applypromocode.di

import dagger.internal.Factory
import sk.o2.radost.settings.applypromocode.ApplyPromoCodeViewModel

public class ApplyPromoCodeModule_ViewModelFactory :
    Factory<ApplyPromoCodeViewModel> {
  override fun get(): ApplyPromoCodeViewModel = throw NullPointerException()

  public companion object
}
