/*
 * Hosts the automatic package settings bottom sheet. The base controller resolves the graph named
 * by parentGraph and calls createViewModel, which builds the view model from the bundle's service
 * ID and the factory's dependencies. composeContent then renders that view model with the Compose
 * screen. The controller passes itself to the view model as its navigator. It also defines the
 * Listener that a target controller implements to receive the chosen option.
 */
package sk.o2.radost.user.roaming.dialog.packagesettings

import android.os.Bundle
import androidx.compose.runtime.Composable
import sk.o2.radost.base.ui.compose.BaseComposeBottomSheetController
import sk.o2.radost.user.roaming.dialog.packagesettings.di.AutomaticPackageSettingsDialogControllerGraph
import sk.o2.services.ServiceId
import sk.o2.services.ServiceOptionItemId
import sk.o2.services.ServiceOptionsId
import kotlin.reflect.KClass

/**
 * Bundle key whose string value becomes the ServiceId; a bundle without it makes createViewModel
 * fail.
 */
const val KEY_SERVICE_ID = "KEY_SERVICE_ID"

class AutomaticPackageSettingsDialogController(bundle: Bundle) :
  BaseComposeBottomSheetController<AutomaticPackageSettingsDialogControllerGraph, AutomaticPackageSettingsDialogViewModel>(
    bundle,
  ),
  AutomaticPackageSettingsDialogNavigator {

  override val parentGraph: KClass<AutomaticPackageSettingsDialogControllerGraph>
    get() = AutomaticPackageSettingsDialogControllerGraph::class

  @Composable
  override fun composeContent(model: AutomaticPackageSettingsDialogViewModel) {
    AutomaticPackageSettingsDialogScreen(model)
  }

  override fun createViewModel(graph: AutomaticPackageSettingsDialogControllerGraph): AutomaticPackageSettingsDialogViewModel = with(graph) {
    // A missing key throws IllegalStateException via error, so the caller must put the ID in the
    // bundle before showing the sheet.
    val serviceId = args.getString(KEY_SERVICE_ID)
      ?.let { ServiceId(it) }
      ?: error("No service ID provided")
    val factory = automaticPackageSettingsDialogViewModelFactory
    // The initial state has an empty short name and null options, so no option cards appear until
    // the state changes.
    AutomaticPackageSettingsDialogViewModel(
      AutomaticPackageSettingsDialogViewModel.State("", null),
      factory.dispatcherProvider,
      serviceId,
      factory.serviceRepository,
      factory.serviceDetailsRepository,
      this@AutomaticPackageSettingsDialogController,
    )
  }

  interface Listener {
    fun onOptionSelected(serviceId: ServiceId, serviceOptionsId: ServiceOptionsId, optionItemId: ServiceOptionItemId)
  }
}
