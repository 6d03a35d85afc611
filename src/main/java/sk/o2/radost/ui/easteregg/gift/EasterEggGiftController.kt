package sk.o2.radost.ui.easteregg.gift

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.ui.easteregg.gift.di.EasterEggGiftControllerGraph

class EasterEggGiftController :
  BaseComposeController<EasterEggGiftControllerGraph, EasterEggGiftViewModel>(),
  EasterEggGiftNavigator,
  Analytics.TracksScreenView {

  /**
   * This Slovak name and group are the tracked screen identity, so renaming them changes what
   * analytics records.
   */
  override val screenNameAndGroup
    get() =
      Analytics.ScreenNameAndGroup(
        name = "Skrytá súťaž odhalená!",
        group = "easteregg",
      )

  @Composable
  override fun renderContent(model: EasterEggGiftViewModel) {
    EasterEggGiftUi(model)
  }

  override val parentGraph
    get() = EasterEggGiftControllerGraph::class

  /**
   * Built by hand so the controller can pass itself as navigator. The factory only supplies the
   * injected pieces.
   */
  override fun createViewModel(graph: EasterEggGiftControllerGraph): EasterEggGiftViewModel {
    val factory = graph.easterEggGiftViewModelFactory
    return EasterEggGiftViewModel(
      initialState = EasterEggGiftViewModel.State(),
      dispatcherProvider = factory.dispatcherProvider,
      repository = factory.repository,
      analytics = factory.analytics,
      navigator = this,
    )
  }
}
