/*
 * Hosts the Compose delivery-address editing screen and builds its view model from the controller
 * graph plus a boolean flag. The secondary constructor writes that flag into the argument Bundle,
 * and createViewModel reads it back from there. Back presses pop this controller normally when
 * others sit below it on the stack. When it is the root, the press goes to the view model instead.
 */
package sk.o2.radost.purchase.address

import android.os.Bundle
import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.purchase.address.di.EditDeliveryAddressControllerGraph
import sk.o2.validation.ValidatorStatus

class EditDeliveryAddressController(args: Bundle) :
    BaseComposeController<EditDeliveryAddressControllerGraph, EditDeliveryAddressViewModel>(args),
    Analytics.TracksScreenView,
    EditDeliveryAddressNavigator {
    constructor(isNonSlovakAddress: Boolean) : this(
        Bundle().apply { putBoolean(KEY_IS_NON_SLOVAK_ADDRESS, isNonSlovakAddress) }
    )

    override val parentGraph = EditDeliveryAddressControllerGraph::class

    override fun handleBack(): Boolean {
        // With more than one controller on the stack, the default handling pops this one.
        if (router.backstackSize > 1) {
            return super.handleBack()
        }

        val model = viewModel

        // At the root there is nothing to pop, so the view model reacts and returning true marks
        // the press consumed.
        model.backClickedWhenRoot()

        return true
    }

    fun navigateBack() {
        router.popController(this)
    }

    @Composable
    override fun composeContent(viewModel: EditDeliveryAddressViewModel) {
        EditDeliveryAddressScreen(viewModel)
    }

    override fun createViewModel(graph: EditDeliveryAddressControllerGraph): EditDeliveryAddressViewModel {
        val isNonSlovakAddress = args.getBoolean(KEY_IS_NON_SLOVAK_ADDRESS)
        with(graph.editDeliveryAddressViewModelFactory) {
            // Initial state holds four empty strings, one null and four Pending statuses; its
            // first flag is true only when this controller is not the stack root.
            return EditDeliveryAddressViewModel(
                EditDeliveryAddressViewModel.State(
                    router.backstackSize > 1,
                    "",
                    "",
                    "",
                    "",
                    null,
                    ValidatorStatus.Pending,
                    ValidatorStatus.Pending,
                    ValidatorStatus.Pending,
                    ValidatorStatus.Pending
                ),
                dispatcherProvider,
                this@EditDeliveryAddressController,
                isNonSlovakAddress,
                countryRepository,
                onboardingFlowFactory.createOnboardingFlow(this@EditDeliveryAddressController),
                analytics
            )
        }
    }

    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup("Adresa doručenia", "order")

    private companion object {
        const val KEY_IS_NON_SLOVAK_ADDRESS = "key.is_non_slovak_address"
    }
}
