/*
 * Hosts the tariff services screen. It builds its view model from the factory in the injected
 * graph and renders it through Compose. The controller also acts as the confirmation listener:
 * each confirmation reads the view model's current state and, only when no request is processing,
 * calls the services manager with the selected item's service. An optional service id passed at
 * construction is stored in the arguments bundle and read back when the view model is created,
 * where it becomes initialExpandServiceId.
 */
package sk.o2.radost.settings.tariffservices

import android.os.Bundle
import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.base.android.putId
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.base.ui.DefaultErrorDialogController
import sk.o2.radost.settings.tariffservices.di.TariffServicesControllerGraph
import sk.o2.services.ServiceRemoteId

/**
 * Displays the services of the tariff. The user can activate and deactivate services and change
 * the selected option of services with options.
 */
class TariffServicesController(bundle: Bundle) :
    BaseComposeController<TariffServicesControllerGraph, TariffServicesViewModel>(bundle),
    TariffServicesConfirmationListener,
    TariffServicesNavigator,
    Analytics.TracksScreenView {

    /**
     * The bundle gets the key only when a service id is given, so with no id the argument is
     * absent and not stored as null.
     */
    constructor(
        expandedService: ServiceRemoteId? = null
    ) : this(
        Bundle().also {
            if (expandedService != null) {
                it.putId(EXPANDED_SERVICE_ID, expandedService)
            }
        }
    )

    override val parentGraph: KClass<TariffServicesControllerGraph>
        get() = TariffServicesControllerGraph::class

    /**
     * The state starts empty, with no items, selection or chosen option, and nothing processing.
     * The controller passes itself as the navigator argument.
     */
    override fun createViewModel(graph: TariffServicesControllerGraph): TariffServicesViewModel {
        // A missing key yields null, so the screen starts without a service to expand.
        val expandedService = args.getString(EXPANDED_SERVICE_ID)?.let { ServiceRemoteId(it) }
        val factory = graph.tariffServicesViewModelFactory
        return TariffServicesViewModel(
            TariffServicesViewModel.State(
                items = null,
                selectedItem = null,
                selectedOptionId = null,
                isProcessing = false,
                initialExpandServiceId = expandedService,
            ),
            factory.dispatcherProvider,
            this,
            factory.servicesManager,
            factory.serviceRepository,
            factory.serviceDetailsRepository,
            factory.globalProcessingRepository,
        )
    }

    // region Navigation
    fun showErrorDialog(throwable: Throwable) {
        // Pushed under a fixed tag, so every error from this screen shares the same dialog key.
        router.pushDialogOnce("tariff_services_error_dialog") { DefaultErrorDialogController(throwable) }
    }
    // endregion

    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup =
        Analytics.ScreenNameAndGroup("Nastavenia programu", "dashboard")

    /**
     * Delegates to renderScreen so the screen content lives in a separately callable composable.
     */
    @Composable
    override fun composeContent(model: TariffServicesViewModel) = renderScreen(model)

    @Composable fun renderScreen(model: TariffServicesViewModel) = TariffServicesScreen(model)

    // Activates the selected service unless a request is already being processed.
    override fun onServiceActivateConfirmed() {
        viewModel.apply {
            // A null selection, or a selection without a service, makes the confirmation do
            // nothing.
            val serviceToBeActivated = state.value.selectedItem?.service
            if (!state.value.isProcessing && serviceToBeActivated != null) {
                servicesManager.activateService(serviceToBeActivated.id)
            }
        }
    }

    // Deactivates the selected service unless a request is already being processed.
    override fun onServiceDeactivateConfirmed() {
        viewModel.apply {
            val serviceToBeDeactivated = state.value.selectedItem?.service
            if (!state.value.isProcessing && serviceToBeDeactivated != null) {
                servicesManager.deactivateService(serviceToBeDeactivated.id)
            }
        }
    }

    // Switches the selected service to the chosen option if it differs from the current one.
    override fun onOptionsConfirmed() {
        viewModel.apply {
            // The safe cast turns a SimpleItem selection into null, so confirming options on a row
            // without options does nothing.
            val selectedItem = state.value.selectedItem as? OptionsItem
            if (selectedItem != null) {
                val options = selectedItem.options
                // Null means the user has not picked an option yet; nothing is sent then.
                val selectedOptionId = state.value.selectedOptionId
                if (selectedOptionId != null) {
                    // Example: items [A, B, C] with selectedIndex 1 make B current. Picking B
                    // sends nothing, while picking C calls changeServiceOption with C's id.
                    val currentOptionId = options.items[options.selectedIndex].id
                    if (!state.value.isProcessing && currentOptionId != selectedOptionId) {
                        servicesManager.changeServiceOption(
                            selectedItem.service.id,
                            options.id,
                            selectedOptionId,
                        )
                    }
                }
            }
        }
    }
}

/**
 * This is the single key for both writing the expanded service id in the constructor and reading
 * it in createViewModel.
 */
private const val EXPANDED_SERVICE_ID = "expanded_service_id"
