/*
 * Shows a bottom sheet about one roaming zone, which is passed in the argument bundle. On
 * creation, the controller reads the zone back from its arguments and pulls dependencies from the
 * factory on its parent graph. It then builds a ZoneInfoDialogViewModel whose Compose content it
 * renders. The controller also hands itself to the view model, which calls dismissDialog on it.
 */
package sk.o2.radost.user.roaming.dialog.info

import android.os.Bundle
import androidx.compose.runtime.Composable
import sk.o2.base.android.putEnum
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.base.ui.compose.BaseComposeBottomSheetController
import sk.o2.radost.user.roaming.data.RoamingZone
import sk.o2.radost.user.roaming.dialog.info.di.ZoneInfoDialogControllerGraph

private const val KEY_ROAMING_ZONE = "KEY_ROAMING_ZONE"

class ZoneInfoDialogController(bundle: Bundle) :
    BaseComposeBottomSheetController<ZoneInfoDialogControllerGraph, ZoneInfoDialogViewModel>(bundle),
    ZoneInfoDialogNavigator {

    /**
     * Lets callers create the dialog from a zone, while the bundle constructor stays usable for
     * recreation from saved arguments.
     */
    constructor(roamingZone: RoamingZone) : this(Bundle().apply {
        putEnum(KEY_ROAMING_ZONE, roamingZone)
    })

    override val parentGraph = ZoneInfoDialogControllerGraph::class

    @Composable
    override fun composeContent(viewModel: ZoneInfoDialogViewModel) = viewModel.renderContent()

    /**
     * Fails with an error when the key is absent. An out-of-range ordinal throws from entries.
     */
    override fun createViewModel(parentGraph: ZoneInfoDialogControllerGraph): ZoneInfoDialogViewModel {
        // The zone is stored by its ordinal; a negative value means it is missing
        val roamingZone = args.getInt(KEY_ROAMING_ZONE, -1)
            .takeIf { it >= 0 }
            ?.let { RoamingZone.entries[it] }
            ?: error("No roaming zone")
        val factory = parentGraph.zoneInfoDialogViewModelFactory
        // The URL starts as null; the view model's setup fills it in once the repository emits.
        return ZoneInfoDialogViewModel(
            initialState = ZoneInfoDialogViewModel.State(
                roamingZone = roamingZone,
                roamingUrl = null
            ),
            dispatcherProvider = factory.dispatcherProvider,
            urlsRepository = factory.urlsRepository,
            intentHelper = ControllerIntentHelper(this),
            controller = this,
        )
    }
}
