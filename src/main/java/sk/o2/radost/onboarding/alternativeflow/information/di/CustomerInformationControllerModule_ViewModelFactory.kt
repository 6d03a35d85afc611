/*
 * Internal Dagger Factory type for the customer information view model. Its get() throws
 * NullPointerException on every call instead of returning one.
 */
package sk.o2.radost.onboarding.alternativeflow.information.di

import dagger.internal.Factory

import sk.o2.radost.onboarding.alternativeflow.information.CustomerInformationViewModel

internal class CustomerInformationControllerModule_ViewModelFactory : Factory<CustomerInformationViewModel> {
  override fun `get`(): CustomerInformationViewModel = throw NullPointerException()
  
  companion object
}
