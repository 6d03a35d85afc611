/*
 * Runs the marketing approval screen as a Compose controller that also serves as its own
 * MarketingApprovalNavigator and reports a fixed screen name for analytics. createViewModel builds
 * the view model from the graph's factory and the bundle's arguments, and composeContent draws it
 * through screenContent.
 */
package sk.o2.radost.settings.marketingapproval

import android.os.Bundle
import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.settings.marketingapproval.di.MarketingApprovalControllerGraph

public class MarketingApprovalController(
  bundle: Bundle,
) : BaseComposeController<MarketingApprovalControllerGraph,
    MarketingApprovalViewModel>(bundle),
    Analytics.TracksScreenView,
    MarketingApprovalNavigator {
  /**
   * The name and the dashboard group stay the same whatever the portInScreen value is.
   */
  override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup =
      Analytics.ScreenNameAndGroup("Chceš získať špeciálne ponuky?", "dashboard")

  @Composable
  override fun composeContent(viewModel: MarketingApprovalViewModel): Unit {
    screenContent(viewModel)
  }

  override fun createViewModel(parentGraph: MarketingApprovalControllerGraph): MarketingApprovalViewModel {
    val marketingApprovalControllerGraph = parentGraph
    // If the bundle has no portInScreen key, the value is false.
    val portInScreen = args.getBoolean("portInScreen", false)
    val factory = marketingApprovalControllerGraph.marketingApprovalViewModelFactory
    // The state starts with an empty item list. The controller passes itself directly and again
    // inside a ControllerIntentHelper. The other dependencies are read from the factory inside the
    // with(factory) block.
    return with(factory) { MarketingApprovalViewModel(MarketingApprovalViewModel.State(emptyList()),dispatcherProvider,this@MarketingApprovalController,approver,analytics,portInScreen,ControllerIntentHelper(this@MarketingApprovalController),urlsRepository) }
  }

  override val parentGraph: KClass<MarketingApprovalControllerGraph> =
      MarketingApprovalControllerGraph::class

  @Composable
  public fun screenContent(model: MarketingApprovalViewModel): Unit {
    MarketingApprovalScreen(model)
  }
}
