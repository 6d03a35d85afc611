package sk.o2.radost.purchase.tariffselection

import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.base.di.Graph
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.purchase.tariffselection.di.TariffSelectionControllerGraph
import sk.o2.radost.purchase.tariffselection.dialog.TariffSelectionDialogController
import sk.o2.radost.tariff.RadostTariff

class TariffSelectionController :
    BaseComposeController<TariffSelectionControllerGraph, TariffSelectionViewModel>(),
    TariffSelectionNavigator,
    Analytics.TracksScreenView,
    TariffSelectionDialogController.Listener {

    /**
     * Always consumes the back press; the view model's backClick decides where to go.
     */
    override fun onBackPressed(): Boolean {
        viewModel.backClick()
        return true
    }

    /**
     * Callback from TariffSelectionDialogController, forwarded unchanged to the view model.
     */
    override fun onTariffSelected(radostTariff: RadostTariff, showPainPointsSlides: Boolean) {
        viewModel.tariffSelected(radostTariff, showPainPointsSlides)
    }

    override val parentGraph: KClass<TariffSelectionControllerGraph>
        get() = TariffSelectionControllerGraph::class

    override fun createViewModel(graph: Graph): TariffSelectionViewModel {
        // The cast holds because parentGraph names TariffSelectionControllerGraph.
        val factory = (graph as TariffSelectionControllerGraph).tariffSelectionViewModelFactory
        // Starts with no tariffs and null fields. This controller is passed both as the onboarding
        // flow's owner and as the navigator.
        return TariffSelectionViewModel(
            TariffSelectionViewModel.State(emptyList(), null, null, null),
            factory.dispatcherProvider,
            factory.tariffRepository,
            factory.urlsRepository,
            factory.onboardingFlowFactory.createOnboardingFlow(this),
            factory.analytics,
            this,
        )
    }

    @Composable
    override fun renderScreen(model: TariffSelectionViewModel) {
        TariffSelectionScreen(model)
    }

    /**
     * Screen views are reported under this title and the "order_existing" group. Editing either
     * changes the reported screen.
     */
    override val screenNameAndGroup: Analytics.ScreenNameAndGroup
        get() = Analytics.ScreenNameAndGroup("Vyber si program! Nekonečnú Radosť zadarmo už máš za sebou.", "order_existing")
}
