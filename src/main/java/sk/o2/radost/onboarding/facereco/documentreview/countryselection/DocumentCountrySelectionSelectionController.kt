/*
 * Shows a Compose bottom sheet for picking a document country. createViewModel reads an optional
 * preselected country from the args bundle and builds the view model from every DocumentCountry
 * entry plus that selection. It passes the controller itself into the view model. Content casts
 * the generic model back and renders DocumentCountrySelectionScreen.
 */
package sk.o2.radost.onboarding.facereco.documentreview.countryselection

import android.os.Bundle
import androidx.compose.runtime.Composable
import sk.o2.base.di.ScopableComponent
import sk.o2.base.ui.SavedState
import sk.o2.base.ui.ViewModel
import sk.o2.facereco.documentreview.DocumentCountry
import sk.o2.radost.base.ui.compose.BaseComposeBottomSheetController

class DocumentCountrySelectionSelectionController(
  bundle: Bundle,
) : BaseComposeBottomSheetController(bundle), DocumentCountrySelectionNavigator {

  override fun createViewModel(component: ScopableComponent, state: SavedState): ViewModel {
    // The component must be a DocumentCountrySelectionControllerComponent, the same class
    // componentClass names, or this cast throws.
    val controllerComponent = component as DocumentCountrySelectionControllerComponent
    // A negative index means no country was preselected
    val selectedCountryIndex = args.getInt("country", -1).takeIf { it >= 0 }
    // "country" holds a position in DocumentCountry.entries: 2 gives entries[2], and a missing key
    // gives -1 and so null; a value at or beyond entries.size would throw.
    val selectedCountry = selectedCountryIndex?.let { DocumentCountry.entries[it] }
    // Only the factory's dispatcherProvider is taken; the view model itself is constructed
    // directly here.
    val factory = controllerComponent.documentCountrySelectionViewModelFactory
    return DocumentCountrySelectionViewModel(
      state =
        DocumentCountrySelectionViewModel.State(
          countries = DocumentCountry.entries,
          selectedCountry = selectedCountry
        ),
      dispatcherProvider = factory.dispatcherProvider,
      controller = this
    )
  }

  override val componentClass
    get() = DocumentCountrySelectionControllerComponent::class

  @Composable
  fun Screen(model: DocumentCountrySelectionViewModel) {
    DocumentCountrySelectionScreen(model)
  }

  @Composable
  override fun Content(model: ViewModel) {
    // The model comes from createViewModel, so it is always this view model type.
    Screen(model as DocumentCountrySelectionViewModel)
  }
}
