/*
 * Bottom-sheet controller for the activate-service dialog. It reads the service name and price
 * from its arguments, builds the view model with itself as controller, and renders
 * ActivateServiceDialogScreen.
 */
package sk.o2.radost.user.roaming.dialog.activate

import android.os.Bundle
import androidx.compose.runtime.Composable
import sk.o2.radost.base.ui.compose.BaseComposeBottomSheetController
import sk.o2.radost.user.roaming.dialog.activate.di.ActivateServiceDialogControllerGraph

private const val KEY_SERVICE_NAME = "KEY_SERVICE_NAME"

/**
 * A missing price entry reads as 0.0.
 */
private const val KEY_SERVICE_PRICE = "KEY_SERVICE_PRICE"

class ActivateServiceDialogController(bundle: Bundle) :
    BaseComposeBottomSheetController<ActivateServiceDialogControllerGraph, ActivateServiceDialogViewModel>(bundle),
    ActivateServiceDialogNavigator {

    /**
     * Implemented by the target controller so it hears that the user chose to activate.
     */
    interface Listener {
        fun onActivated()
    }

    override val parentGraph = ActivateServiceDialogControllerGraph::class

    /**
     * A missing name throws IllegalStateException with the given message, so the bundle must carry
     * KEY_SERVICE_NAME before the view model is built.
     */
    override fun createViewModel(graph: ActivateServiceDialogControllerGraph): ActivateServiceDialogViewModel =
        ActivateServiceDialogViewModel(
            ActivateServiceDialogViewModel.State(
                checkNotNull(args.getString(KEY_SERVICE_NAME)) { "No service name provided" },
                args.getDouble(KEY_SERVICE_PRICE, 0.0)
            ),
            graph.activateServiceDialogViewModelFactory.dispatcherProvider,
            this@ActivateServiceDialogController
        )

    @Composable
    override fun composeContent(viewModel: ActivateServiceDialogViewModel) =
        content(viewModel)

    @Composable
    fun content(viewModel: ActivateServiceDialogViewModel) =
        ActivateServiceDialogScreen(viewModel)
}
