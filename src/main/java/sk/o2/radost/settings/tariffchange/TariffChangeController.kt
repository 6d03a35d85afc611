/*
 * Hosts the tariff change screen. It builds its view model from the graph's factory and passes
 * itself in as the controller. The tariff and time period dialogs call back into it. It turns each
 * choice into either a direct tariff change or a confirmation dialog on the view model. It also
 * reports a screen view and renders the screen with Compose.
 */
package sk.o2.radost.settings.tariffchange

import androidx.compose.runtime.Composable
import kotlin.NoWhenBranchMatchedException
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.settings.tariffchange.di.TariffChangeControllerGraph
import sk.o2.radost.settings.tariffchange.dialog.TariffChangeConfirmationDialogController
import sk.o2.radost.settings.tariffchange.dialog.TariffChangeDialogController
import sk.o2.radost.settings.tariffchange.dialog.TariffSelectionInfo
import sk.o2.radost.tariff.TimePeriod
import sk.o2.tariff.TariffId

class TariffChangeController :
  BaseComposeController<TariffChangeControllerGraph, TariffChangeViewModel>(),
  TariffChangeNavigator,
  TariffChangeDialogController.Listener,
  TariffChangeConfirmationDialogController.Listener,
  Analytics.TracksScreenView {

  override fun createViewModel(graph: TariffChangeControllerGraph): TariffChangeViewModel {
    val factory = graph.tariffChangeViewModelFactory
    // The state starts as false, an empty tariff list, four nulls and false; the view model's
    // sources fill it in later.
    return TariffChangeViewModel(
      initialState = TariffChangeViewModel.State(false, emptyList(), null, null, null, null, false),
      dispatcherProvider = factory.dispatcherProvider,
      tariffRepository = factory.tariffRepository,
      tariffChanger = factory.tariffChanger,
      subscriberRepository = factory.subscriberRepository,
      globalProcessingRepository = factory.globalProcessingRepository,
      clock = factory.clock,
      analytics = factory.analytics,
      urlsRepository = factory.urlsRepository,
      easterEggRepository = factory.easterEggRepository,
      controller = this,
    )
  }

  override val parentGraph: KClass<TariffChangeControllerGraph>
    get() = TariffChangeControllerGraph::class

  /**
   * Uses the tariff stored by onTariffSelected; if none is stored yet, nothing happens. For
   * example, YEAR maps to MONTHLY_TO_ANNUALLY_OTHER_TARIFF.
   */
  override fun onTimePeriodSelected(selection: TimePeriod) {
    viewModel.run {
      val selectedTariffId = state.value.selectedTariffId ?: return@run
      val selectionType =
        when (selection) {
          TimePeriod.MONTH -> TariffSelectionInfo.Selection.Type.MONTHLY_TO_MONTHLY
          TimePeriod.YEAR -> TariffSelectionInfo.Selection.Type.MONTHLY_TO_ANNUALLY_OTHER_TARIFF
        }
      changeTariff(
        newTariffId = selectedTariffId,
        type = selectionType,
      )
    }
  }

  /**
   * Removes this controller from the router's back stack.
   */
  fun navigateBack() {
    router.popController(this)
  }

  override fun onTariffSelected(tariffId: TariffId, selectionType: TariffSelectionInfo.Selection.Type) {
    viewModel.run {
      // The selected id is stored before branching, so that a later onTimePeriodSelected can read
      // it from the state.
      reduce { it.copy(selectedTariffId = tariffId) }
      // Branches are keyed by the ordinal of the selection type
      when (selectionType.ordinal) {
        // These ordinals change the tariff directly with the given type. Reordering the enum
        // constants silently moves a type to another branch.
        0, 3, 6, 7 ->
          changeTariff(
            newTariffId = tariffId,
            type = selectionType,
          )

        // Opens the confirmation dialog with YEAR and the current clock time in epoch
        // milliseconds.
        1, 5 ->
          showConfirmationDialog(
            newTariffId = tariffId,
            selectedTimePeriod = TimePeriod.YEAR,
            currentTimestamp = clock.now().toEpochMilliseconds(),
          )

        // Same as above but with MONTH, for example when the ordinal is 2.
        2, 4 ->
          showConfirmationDialog(
            newTariffId = tariffId,
            selectedTimePeriod = TimePeriod.MONTH,
            currentTimestamp = clock.now().toEpochMilliseconds(),
          )

        else -> throw NoWhenBranchMatchedException()
      }
    }
  }

  /**
   * Screen name and content group reported for screen-view tracking.
   */
  override fun getScreenNameAndGroup() =
    Analytics.ScreenNameAndGroup(
      screen = "Zmeň si program",
      contentGroup = "dashboard",
    )

  @Composable
  override fun composeContent(viewModel: TariffChangeViewModel) {
    TariffChangeScreen(model = viewModel)
  }
}
