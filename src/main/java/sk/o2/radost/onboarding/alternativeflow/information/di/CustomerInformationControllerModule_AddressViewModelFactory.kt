/*
 * Dagger Factory type for the customer address view model. Calling get() never returns an instance
 * and always throws NullPointerException.
 */
package sk.o2.radost.onboarding.alternativeflow.information.di

import dagger.internal.Factory

import sk.o2.radost.onboarding.alternativeflow.information.CustomerAddressViewModel

class CustomerInformationControllerModule_AddressViewModelFactory : Factory<CustomerAddressViewModel> {
  override fun `get`(): CustomerAddressViewModel = throw NullPointerException()
  
  companion object
}
