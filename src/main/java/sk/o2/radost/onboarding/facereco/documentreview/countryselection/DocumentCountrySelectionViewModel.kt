/*
 * Keeps the full country list and the optional chosen country as immutable State, next to the
 * controller that created it; onCleared releases nothing.
 */
package sk.o2.radost.onboarding.facereco.documentreview.countryselection

import sk.o2.base.DispatcherProvider
import sk.o2.base.ui.BaseViewModel
import sk.o2.facereco.documentreview.DocumentCountry

class DocumentCountrySelectionViewModel(
  state: State,
  dispatcherProvider: DispatcherProvider,
  val controller: DocumentCountrySelectionSelectionController,
) : BaseViewModel<DocumentCountrySelectionViewModel.State>(state, dispatcherProvider) {
  data class State(
    val countries: List<DocumentCountry>,
    val selectedCountry: DocumentCountry?,
  )

  override fun onCleared() {}
}
