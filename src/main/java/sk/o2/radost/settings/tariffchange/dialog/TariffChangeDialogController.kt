/*
 * Hosts the Compose bottom sheet where a tariff is chosen for a given payment period. The tariff
 * id and period ride in the argument bundle. createViewModel reads them back, fails fast if either
 * is absent, and builds the view model from the factory's repositories and dispatcher. The
 * controller passes itself in as the navigator, so the view model's navigation calls land here.
 */
package sk.o2.radost.settings.tariffchange.dialog

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.compose.BaseComposeBottomSheetController
import sk.o2.radost.settings.tariffchange.dialog.TariffSelectionInfo.Selection
import sk.o2.radost.settings.tariffchange.dialog.di.TariffChangeDialogControllerGraph
import sk.o2.radost.tariff.TimePeriod
import sk.o2.tariff.TariffId

class TariffChangeDialogController(bundle: Bundle) :
    BaseComposeBottomSheetController<TariffChangeDialogControllerGraph, TariffChangeDialogViewModel>(
        bundle
    ),
    TariffSelectionDialogNavigator,
    Analytics.TracksScreenView {

    /** Opens the sheet for [tariffId] paid per [timePeriod]. */
    constructor(tariffId: TariffId, timePeriod: TimePeriod) : this(
        bundleOf("key.tariff_id" to tariffId.value, "key.time_period" to timePeriod.ordinal)
    )

    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup(
        screen = "Tvoj vy\u0301ber",
        contentGroup = "dashboard"
    )

    @Composable
    override fun composeContent(viewModel: TariffChangeDialogViewModel) {
        TariffChangeDialogScreen(viewModel)
    }

    /**
     * The period is kept as its enum ordinal, so reordering the TimePeriod entries would change
     * which period a saved bundle restores, and an ordinal past the last entry throws.
     */
    override fun createViewModel(parentGraph: TariffChangeDialogControllerGraph): TariffChangeDialogViewModel {
        val graph = parentGraph
        val tariffId = TariffId(args.getString("key.tariff_id") ?: error("No tariff id."))
        // A negative value means no time period was passed.
        val timePeriod =
            args.getInt("key.time_period", -1).takeIf { it >= 0 }?.let { TimePeriod.entries[it] }
                ?: error("No time period.")
        val factory = graph.tariffChangeDialogViewModelFactory
        // The view model begins with State(null, false, false).
        return TariffChangeDialogViewModel(
            TariffChangeDialogViewModel.State(null, false, false),
            factory.dispatcherProvider,
            tariffId,
            timePeriod,
            factory.tariffRepository,
            factory.paymentTransactionsRepository,
            factory.discountRepository,
            factory.subscriberRepository,
            factory.globalProcessingRepository,
            this
        )
    }

    /**
     * Names the graph type, matching the parameter of createViewModel.
     */
    override val parentGraph: KClass<TariffChangeDialogControllerGraph>
        get() = TariffChangeDialogControllerGraph::class

    interface Listener {
        fun onTariffSelected(tariffId: TariffId, selectionType: Selection.Type)
    }
}
