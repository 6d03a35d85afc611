/*
 * A Dagger Factory for SimOrderSelectionViewModelFactory; it takes no dependencies and its
 * companion object declares nothing.
 */
package sk.o2.radost.purchase.simorderselection.di

import dagger.internal.Factory

public class SimOrderSelectionViewModelFactory_Factory :
    Factory<SimOrderSelectionViewModelFactory> {
  override fun get(): SimOrderSelectionViewModelFactory = throw NullPointerException()

  public companion object
}
