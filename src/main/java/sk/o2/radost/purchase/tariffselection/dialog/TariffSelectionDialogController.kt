/*
 * Shows the tariff confirmation as a Compose bottom sheet. createViewModel reads the tariff id and
 * period flag from the arguments, gets its dependencies from the dialog graph's factory, and
 * passes itself as the view model's controller. composeContent then draws the screen for that view
 * model.
 */
package sk.o2.radost.purchase.tariffselection.dialog

import android.os.Bundle
import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.compose.BaseComposeBottomSheetController
import sk.o2.radost.purchase.tariffselection.dialog.di.TariffSelectionDialogControllerGraph
import sk.o2.radost.tariff.RadostTariff
import sk.o2.tariff.TariffId

class TariffSelectionDialogController(bundle: Bundle) :
  BaseComposeBottomSheetController<TariffSelectionDialogControllerGraph, TariffSelectionDialogViewModel>(bundle),
  TariffSelectionDialogNavigator,
  Analytics.TracksScreenView {
  /**
   * Reports this sheet to analytics under the "order_existing" group.
   */
  override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup("Tvoj vy\u0301ber", "order_existing")

  override fun createViewModel(graph: TariffSelectionDialogControllerGraph): TariffSelectionDialogViewModel {
    // The id is read as a String under the same key DialogControllerFactory writes; a missing
    // value throws instead of opening an empty dialog.
    val tariffId = args.getString("key.tariff_id")?.let { TariffId(it) }
      ?: error("Tariff id not set.")

    // Bundle.getBoolean returns false when the key is absent, so a missing flag means the monthly
    // period.
    val timePeriod = args.getBoolean("key.time_period")

    val factory = graph.tariffSelectionDialogViewModelFactory

    // The first state has no tariff and isAnnualPeriod false. The screen draws nothing until the
    // state holds a tariff.
    return TariffSelectionDialogViewModel(
      state = TariffSelectionDialogViewModel.State(
        tariff = null,
        isAnnualPeriod = false,
      ),
      dispatcherProvider = factory.dispatcherProvider,
      tariffId = tariffId,
      isAnnualPeriod = timePeriod,
      tariffRepository = factory.tariffRepository,
      controller = this
    )
  }

  @Composable
  override fun composeContent(viewModel: TariffSelectionDialogViewModel) {
    TariffSelectionDialogScreen(viewModel)
  }

  override val parentGraph = TariffSelectionDialogControllerGraph::class

  /**
   * A callback that receives the chosen tariff and whether it is the annual period.
   */
  interface Listener {
    fun onTariffSelected(tariff: RadostTariff, isAnnualPeriod: Boolean)
  }
}
