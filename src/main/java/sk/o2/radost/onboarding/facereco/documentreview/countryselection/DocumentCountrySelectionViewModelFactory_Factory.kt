/*
 * Implements Dagger's Factory for DocumentCountrySelectionViewModelFactory, with an empty
 * companion object.
 */
package sk.o2.radost.onboarding.facereco.documentreview.countryselection

import dagger.internal.Factory

class DocumentCountrySelectionViewModelFactory_Factory : Factory<DocumentCountrySelectionViewModelFactory> {
  override fun get(): DocumentCountrySelectionViewModelFactory {
    throw NullPointerException()
  }

  companion object
}
