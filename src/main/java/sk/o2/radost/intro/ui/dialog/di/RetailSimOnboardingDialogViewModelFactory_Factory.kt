/*
 * Dagger Factory for RetailSimOnboardingDialogViewModelFactory; each call to get throws
 * NullPointerException and returns nothing.
 */
package sk.o2.radost.intro.ui.dialog.di

import dagger.internal.Factory

public class RetailSimOnboardingDialogViewModelFactory_Factory :
    Factory<RetailSimOnboardingDialogViewModelFactory> {
  override fun `get`(): RetailSimOnboardingDialogViewModelFactory = throw NullPointerException()
}
