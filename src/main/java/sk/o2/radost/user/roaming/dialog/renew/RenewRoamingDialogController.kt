/*
 * Hosts the renew roaming bottom sheet. createViewModel builds the view model from the package
 * name and price in the argument bundle, and composeContent renders RenewRoamingDialogScreen for
 * it. The view model calls back into this controller to dismiss the dialog and to reach its target
 * controller.
 */
package sk.o2.radost.user.roaming.dialog.renew

import android.os.Bundle
import androidx.compose.runtime.Composable
import sk.o2.radost.base.ui.compose.BaseComposeBottomSheetController
import sk.o2.radost.user.roaming.dialog.renew.di.RenewRoamingDialogControllerGraph

class RenewRoamingDialogController(bundle: Bundle) : BaseComposeBottomSheetController<RenewRoamingDialogControllerGraph, RenewRoamingDialogViewModel>(bundle), RenewRoamingDialogNavigator {

    companion object {

        const val KEY_PACKAGE_NAME = "KEY_PACKAGE_NAME"
        const val KEY_PACKAGE_PRICE = "KEY_PACKAGE_PRICE"
    }

    interface Listener {

        fun onRenewClicked()
    }

    override val parentGraph = RenewRoamingDialogControllerGraph::class

    @Composable
    override fun composeContent(model: RenewRoamingDialogViewModel) {
        RenewRoamingDialogScreen(model)
    }

    override fun createViewModel(graph: RenewRoamingDialogControllerGraph): RenewRoamingDialogViewModel {
        // A missing name throws IllegalStateException while the view model is being built.
        val packageName = args.getString(KEY_PACKAGE_NAME) ?: error("No package name provided")
        // Bundle.getDouble yields 0.0 when the key is absent, so a missing price shows as zero.
        val packagePrice = args.getDouble(KEY_PACKAGE_PRICE)
        val viewModelFactory = graph.renewRoamingDialogViewModelFactory

        return RenewRoamingDialogViewModel(
            RenewRoamingDialogViewModel.State(packageName, packagePrice),
            viewModelFactory.dispatcherProvider,
            this,
        )
    }
}
