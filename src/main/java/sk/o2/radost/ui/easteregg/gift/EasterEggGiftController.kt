/*
 * Hosts the easter-egg gift screen on top of BaseComposeController. It names the graph class,
 * builds the view model from that graph's factory, and renders EasterEggGiftScreen with it. It
 * also reports a fixed screen name and content group for analytics.
 */
package sk.o2.radost.ui.easteregg.gift

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.ui.easteregg.gift.di.EasterEggGiftControllerGraph

class EasterEggGiftController :
  BaseComposeController<EasterEggGiftControllerGraph, EasterEggGiftViewModel>(),
  EasterEggGiftNavigator,
  Analytics.TracksScreenView {

  override fun getScreenNameAndGroup() =
      Analytics.ScreenNameAndGroup(
        screen = "Skrytá súťaž odhalená!",
        contentGroup = "easteregg",
      )

  @Composable
  override fun composeContent(viewModel: EasterEggGiftViewModel) {
    EasterEggGiftScreen(viewModel)
  }

  override val parentGraph
    get() = EasterEggGiftControllerGraph::class

  override fun createViewModel(parentGraph: EasterEggGiftControllerGraph): EasterEggGiftViewModel {
    val factory = parentGraph.easterEggGiftViewModelFactory
    // The view model starts from a default State and gets this controller, which also implements
    // EasterEggGiftNavigator.
    return factory.create(
      state = EasterEggGiftViewModel.State(),
      controller = this,
    )
  }
}
