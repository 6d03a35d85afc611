package sk.o2.radost.purchase.tariffselection.dialog

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.tariff.RadostTariff
import sk.o2.radost.tariff.TariffRepositoryImpl
import sk.o2.tariff.TariffId

class TariffSelectionDialogViewModel(
    state: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val tariffId: TariffId,
    private val isAnnualPeriod: Boolean,
    private val tariffRepository: TariffRepositoryImpl,
    private val controller: TariffSelectionDialogController,
) : BaseViewModel<TariffSelectionDialogViewModel.State>(state, dispatcherProvider) {

    /**
     * tariff is null when the selected id is not in the repository's tariff list.
     */
    data class State(
        val tariff: RadostTariff?,
        val isAnnualPeriod: Boolean,
    )

    override fun setup() {
        /**
         * Collects for as long as scope lives, so each new tariff list looks the tariff
         * up again and replaces the whole state. isAnnualPeriod always comes from the constructor.
         */
        scope.launch {
            tariffRepository
                .tariffs
                // Pick the tariff matching the selected id, or null if it is not in the list
                .map { tariffs -> tariffs.firstOrNull { tariff -> tariff.tariffId == tariffId } to isAnnualPeriod }
                .collect { (tariff, annualPeriod) ->
                    reduce { State(tariff, annualPeriod) }
                }
        }
    }

    /** Confirms the tariff: the sheet closes and hands the choice to the screen that opened it. */
    fun nextClicked() {
        val tariff = state.value.tariff ?: return
        val listener = controller.targetController as? TariffSelectionDialogController.Listener
        controller.dismissDialog()
        listener?.onTariffSelected(tariff, state.value.isAnnualPeriod)
    }

    fun closeClick() {
        controller.dismissDialog()
    }
}
