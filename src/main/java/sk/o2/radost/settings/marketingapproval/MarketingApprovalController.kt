package sk.o2.radost.settings.marketingapproval

import android.os.Bundle
import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.base.di.Graph
import sk.o2.base.viewmodel.ViewModel
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.settings.marketingapproval.di.MarketingApprovalControllerGraph

public class MarketingApprovalController(
  bundle: Bundle,
) : BaseComposeController<MarketingApprovalControllerGraph,
    MarketingApprovalViewModel>(bundle),
    Analytics.TracksScreenView,
    MarketingApprovalNavigator {
  override fun screenNameAndGroup(): Analytics.ScreenNameAndGroup =
      Analytics.ScreenNameAndGroup("Chceš získať špeciálne ponuky?", "dashboard")

  @Composable
  override fun composeContent(viewModel: ViewModel): Unit {
    // Cast holds because createViewModel always returns a MarketingApprovalViewModel.
    screenContent(viewModel as MarketingApprovalViewModel)
  }

  override fun createViewModel(graph: Graph): ViewModel {
    // Relies on the graph matching getParentGraph(); any other graph type throws
    // ClassCastException.
    val marketingApprovalControllerGraph = graph as MarketingApprovalControllerGraph
    // Falls back to false when the bundle has no "portInScreen" key.
    val portInScreen = args.getBoolean("portInScreen", false)
    val factory = marketingApprovalControllerGraph.marketingApprovalViewModelFactory
    // Starts with no items; this controller acts as the navigator and backs a new intent helper.
    return with(factory) { MarketingApprovalViewModel(MarketingApprovalViewModel.State(emptyList()),dispatcherProvider,this@MarketingApprovalController,approver,analytics,portInScreen,ControllerIntentHelper(this@MarketingApprovalController),urlsRepository) }
  }

  override fun getParentGraph(): KClass<MarketingApprovalControllerGraph> =
      MarketingApprovalControllerGraph::class

  @Composable
  public fun screenContent(model: MarketingApprovalViewModel): Unit {
    MarketingApprovalScreenPreview(model)
  }
}
