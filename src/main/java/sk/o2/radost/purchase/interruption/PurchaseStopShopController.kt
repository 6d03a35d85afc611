/*
 * Hosts the stop-shop screen: the base controller resolves the graph named by parentGraph, builds
 * the view model through createViewModel and renders it with composeContent. The analytics
 * interface makes it report a fixed screen name and group.
 */
package sk.o2.radost.purchase.interruption

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.purchase.interruption.orderexecution.di.PurchaseStopShopControllerGraph

class PurchaseStopShopController(
) : BaseComposeController<PurchaseStopShopControllerGraph, PurchaseStopShopViewModel>(), PurchaseStopShopNavigator,
    Analytics.TracksScreenView {

    override val parentGraph = PurchaseStopShopControllerGraph::class

    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup("Ejha! Je nám to ľúto.", "order_stopshop")

    @Composable
    override fun composeContent(model: PurchaseStopShopViewModel) {
        PurchaseStopShopScreen(model)
    }

    /**
     * Passes this controller itself to the view model, which reads its router and registry when
     * the button is pressed.
     */
    override fun createViewModel(graph: PurchaseStopShopControllerGraph): PurchaseStopShopViewModel {
        return with(graph.purchaseStopShopViewModelFactory) {
            PurchaseStopShopViewModel(dispatcherProvider, this@PurchaseStopShopController)
        }
    }
}
