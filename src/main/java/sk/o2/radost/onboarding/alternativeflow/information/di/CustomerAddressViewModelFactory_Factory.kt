/*
 * Declares a no-argument Dagger Factory typed to CustomerAddressViewModelFactory, with an empty
 * companion object.
 */
package sk.o2.radost.onboarding.alternativeflow.information.di

import dagger.internal.Factory

public class CustomerAddressViewModelFactory_Factory : Factory<CustomerAddressViewModelFactory> {
  override fun `get`(): CustomerAddressViewModelFactory = throw NullPointerException()

  public companion object
}
