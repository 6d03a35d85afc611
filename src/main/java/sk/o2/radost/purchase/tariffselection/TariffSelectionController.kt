/*
 * Hosts the tariff selection screen in a Compose controller: it builds its view model from the
 * graph's factory, renders it, and forwards back presses and dialog picks to it. The controller
 * also serves as navigator and dialog listener. It passes itself both to the view model and to the
 * onboarding flow it creates.
 */
package sk.o2.radost.purchase.tariffselection

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.purchase.tariffselection.di.TariffSelectionControllerGraph
import sk.o2.radost.purchase.tariffselection.dialog.TariffSelectionDialogController
import sk.o2.radost.tariff.RadostTariff

class TariffSelectionController :
    BaseComposeController<TariffSelectionControllerGraph, TariffSelectionViewModel>(),
    TariffSelectionNavigator,
    Analytics.TracksScreenView,
    TariffSelectionDialogController.Listener {

    override fun handleBack(): Boolean {
        viewModel.backClick()
        // Returning true marks the back press as consumed, so the view model alone decides what
        // happens next.
        return true
    }

    /**
     * The tariff dialog calls this as its listener, and the pick goes straight to the view model.
     */
    override fun onTariffSelected(radostTariff: RadostTariff, isAnnualPeriod: Boolean) {
        viewModel.tariffSelected(radostTariff, isAnnualPeriod)
    }

    override val parentGraph = TariffSelectionControllerGraph::class

    override fun createViewModel(graph: TariffSelectionControllerGraph): TariffSelectionViewModel {
        val factory = graph.tariffSelectionViewModelFactory
        // The view model starts with an empty tariff list and three null fields, to be filled in
        // as it loads.
        return TariffSelectionViewModel(
            TariffSelectionViewModel.State(emptyList(), null, null, null),
            factory.dispatcherProvider,
            factory.tariffRepository,
            factory.tariffSelector,
            factory.onboardingFlowFactory.createOnboardingFlow(this),
            factory.urlsRepository,
            this,
        )
    }

    @Composable
    override fun composeContent(viewModel: TariffSelectionViewModel) {
        TariffSelectionScreen(viewModel)
    }

    /**
     * Names the screen for screen-view tracking under the order_existing group.
     */
    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup("Vyber si program! Nekonečnú Radosť zadarmo už máš za sebou.", "order_existing")
}
