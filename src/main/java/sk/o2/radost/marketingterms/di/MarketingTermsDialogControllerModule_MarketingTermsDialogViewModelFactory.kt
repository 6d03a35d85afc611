/*
 * Dagger Factory for MarketingTermsDialogViewModel, built with no constructor dependencies and an
 * empty companion object.
 */
package sk.o2.radost.marketingterms.di

import dagger.internal.Factory
import sk.o2.radost.marketingterms.MarketingTermsDialogViewModel

class MarketingTermsDialogControllerModule_MarketingTermsDialogViewModelFactory :
    Factory<MarketingTermsDialogViewModel> {
  override fun get(): MarketingTermsDialogViewModel = throw NullPointerException()

  companion object
}
