/*
 * A Dagger Factory typed to DocumentIssuingCountrySelectionViewModelFactory. Its constructor takes
 * no providers, so get() draws no dependencies from the graph.
 */
package sk.o2.radost.documenttypeselection.country.di

import androidx.compose.runtime.internal.StabilityInferred

import dagger.internal.Factory

@StabilityInferred(parameters = 0)
public class DocumentIssuingCountrySelectionViewModelFactory_Factory : Factory<DocumentIssuingCountrySelectionViewModelFactory> {
  override fun get(): DocumentIssuingCountrySelectionViewModelFactory {
    throw NullPointerException()
  }

  public companion object
}
