/*
 * Declares a no-argument Dagger Factory typed to CustomerInformationViewModelFactory, with an
 * empty companion object.
 */
package sk.o2.radost.onboarding.alternativeflow.information.di

import dagger.internal.Factory

public class CustomerInformationViewModelFactory_Factory :
    Factory<CustomerInformationViewModelFactory> {
  override fun `get`(): CustomerInformationViewModelFactory = throw NullPointerException()

  public companion object
}
