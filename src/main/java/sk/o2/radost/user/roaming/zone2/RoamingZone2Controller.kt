/*
 * Hosts the roaming zone 2 screen and turns dialog callbacks into service actions. createViewModel
 * builds the view model from the graph's factory and passes itself in as the controller. The
 * listener methods read the current view-model state and do nothing while global processing is
 * set. Otherwise they call servicesManager and then show the activation-in-progress dialog. An
 * option change takes two steps: onOptionSelected stores the pending choice in state and pushes a
 * confirmation dialog, and onPrimaryButtonClicked later applies that stored choice.
 */
package sk.o2.radost.user.roaming.zone2

import android.os.Bundle
import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.base.viewmodel.ErrorDetails
import sk.o2.conductor.DialogController
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.radost.R
import sk.o2.radost.base.ui.DefaultErrorDialogController
import sk.o2.radost.base.ui.SimpleDialogController
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.user.roaming.dialog.activate.ActivateServiceDialogController
import sk.o2.radost.user.roaming.dialog.packagesettings.AutomaticPackageSettingsDialogController
import sk.o2.radost.user.roaming.dialog.renew.RenewRoamingDialogController
import sk.o2.radost.user.roaming.zone2.di.RoamingZone2ControllerGraph
import sk.o2.services.ServiceId
import sk.o2.services.ServiceOptionItemId
import sk.o2.services.ServiceOptionsId
import sk.o2.text.Texts

class RoamingZone2Controller(
    bundle: Bundle,
) : BaseComposeController<RoamingZone2ControllerGraph, RoamingZone2ViewModel>(bundle),
    RoamingZone2Navigator,
    Analytics.TracksScreenView,
    AutomaticPackageSettingsDialogController.Listener,
    SimpleDialogController.Listener,
    ActivateServiceDialogController.Listener,
    RenewRoamingDialogController.Listener {

    override val parentGraph: KClass<RoamingZone2ControllerGraph>
        get() = RoamingZone2ControllerGraph::class

    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup =
        Analytics.ScreenNameAndGroup("Zóna 2", "roaming")

    override fun createViewModel(graph: RoamingZone2ControllerGraph): RoamingZone2ViewModel {
        // The bundle must contain the country name; without it, error throws IllegalStateException
        // and the screen cannot be created.
        val countryName = args.getString("KEY_ROAMING_COUNTRY_NAME")
            ?: error("No country name")
        val factory = graph.roamingZone2ViewModelFactory
        // Only the country name is known up front. The remaining state fields start as null, empty
        // lists or false until the view model fills them.
        return RoamingZone2ViewModel(
            initialState = RoamingZone2ViewModel.State(
                countryName,
                null,
                emptyList(),
                emptyList(),
                false,
                null,
                null,
                null,
            ),
            dispatcherProvider = factory.dispatcherProvider,
            serviceRepository = factory.serviceRepository,
            serviceDetailsRepository = factory.serviceDetailsRepository,
            roamingRepository = factory.roamingRepository,
            globalProcessingRepository = factory.globalProcessingRepository,
            subscriberRepository = factory.subscriberRepository,
            tariffRepository = factory.tariffRepository,
            servicesManager = factory.servicesManager,
            analytics = factory.analytics,
            controller = this,
        )
    }

    @Composable
    override fun composeContent(viewModel: RoamingZone2ViewModel) {
        RoamingZone2Screen(viewModel)
    }

    fun showActivationInProgressDialog() {
        router.pushDialogOnce("roaming_activation_in_progress_dialog") {
            SimpleDialogController<RoamingZone2Controller>(
                title = Texts.getText(R.string.roaming_zone2_activation_in_progress_title),
                message = Texts.getText(R.string.roaming_zone2_activation_in_progress_message),
                primaryButton = null,
                secondaryButton = Texts.getText(R.string.common_close),
            )
        }
    }

    fun showErrorDialog(errorDetails: ErrorDetails) {
        router.pushDialogOnce("roaming_error_dialog") {
            DefaultErrorDialogController(errorDetails.title, errorDetails.message)
        }
    }

    /**
     * Returns early in three cases: when there is no automatic service item, while global
     * processing is set, or when the chosen option is already selected. For example, picking an
     * option whose id equals selectedOptionId has no effect.
     */
    override fun onOptionSelected(serviceId: ServiceId, serviceOptionsId: ServiceOptionsId, optionItemId: ServiceOptionItemId) {
        val states = viewModel.state.value

        // Only the first automatic service item is taken into account.
        if (states.serviceItems.filterIsInstance<AutomaticServiceItem>().firstOrNull() == null) return
        if (states.isGlobalProcessing) return
        val serviceItem = states.serviceItems .filterIsInstance<AutomaticServiceItem>().firstOrNull() ?: return
        if (serviceItem.options!!.selectedOptionId == optionItemId) return

        // The pending change must be in state before the dialog appears, because
        // onPrimaryButtonClicked reads optionToModify from state instead of receiving it as an
        // argument.
        viewModel.reduce {
            it.copy(
                optionToModify = RoamingZone2ViewModel.State.ModifyOptionHolder(
                    serviceId,
                    serviceOptionsId,
                    optionItemId,
                )
            )
        }
        val controller = viewModel.controller
        val serviceName = serviceItem.longName
        controller.router.pushDialogOnce("modification_confirmation_dialog") {
            // The built object is cast to DialogController, so a result of any other type throws
            // ClassCastException.
            Zone2ActionLambda(1, serviceName, controller).invoke() as DialogController
        }
    }

    /**
     * Resets or refreshes the first automatic service, then shows the in-progress dialog. It does
     * nothing while global processing is set.
     */
    override fun onRenewClicked() {
        val states = (viewModel.state.value)

        if (states.serviceItems.filterIsInstance<AutomaticServiceItem>().firstOrNull() == null) return
        if (states.isGlobalProcessing) return

        val serviceItem = states.serviceItems .filterIsInstance<AutomaticServiceItem>().firstOrNull() ?: return

        viewModel.servicesManager.resetOrRefreshService(serviceItem.id)
        viewModel.controller.showActivationInProgressDialog()
    }

    /**
     * Only tag 1 is handled. If no option change is pending, optionToModify is null and the method
     * returns without calling servicesManager or showing a dialog.
     */
    override fun onPrimaryButtonClicked(tag: Int) {
        val vm = (viewModel)

        if (tag == 1) {
            val state = vm.state.value
            val optionToModify = state.optionToModify ?: return

            vm.servicesManager.changeServiceOption(
                optionToModify.serviceId,
                optionToModify.serviceOptionsId,
                optionToModify.optionItemId,
            )

            vm.controller.showActivationInProgressDialog()
        }
    }

    /**
     * Activates the service stored in serviceIdToActivate. When that id is null, neither the
     * activation nor the dialog happens.
     */
    override fun onActivated() {
        val vm = (viewModel)
        val states = vm.state.value
        if (states.isGlobalProcessing) return
        states.serviceIdToActivate?.let {
            vm.servicesManager.activateService(it)
            vm.controller.showActivationInProgressDialog()
        }
    }
}
