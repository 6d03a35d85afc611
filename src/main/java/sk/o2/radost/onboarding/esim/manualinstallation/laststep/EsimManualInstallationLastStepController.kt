/*
 * Drives the last step of manual eSIM installation as a Compose screen whose view model reports
 * user actions back through the navigator methods this controller implements. The base controller
 * resolves the graph named by parentGraph, and createViewModel reads its factory to assemble the
 * view model that composeContent renders. Back pops this controller, and done pushes the done
 * screen with a fade. Chat and continue each push one of two close-only error dialogs, each under
 * its own tag. The screen name and content group are reported for analytics.
 */
package sk.o2.radost.onboarding.esim.manualinstallation.laststep

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.radost.R
import sk.o2.radost.base.ui.SimpleDialogController
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.onboarding.esim.manualinstallation.done.EsimManualInstallationDoneController
import sk.o2.radost.onboarding.esim.manualinstallation.laststep.di.EsimManualInstallationLastStepControllerGraph
import sk.o2.radost.ui.esim.manualinstallation.laststep.EsimManualInstallationLastStepNavigator
import sk.o2.radost.ui.esim.manualinstallation.laststep.EsimManualInstallationLastStepScreen
import sk.o2.radost.ui.esim.manualinstallation.laststep.EsimManualInstallationLastStepViewModel

class EsimManualInstallationLastStepController :
  BaseComposeController<EsimManualInstallationLastStepControllerGraph, EsimManualInstallationLastStepViewModel>(),
  EsimManualInstallationLastStepNavigator,
  SimpleDialogController.Listener,
  Analytics.TracksScreenView {

  /**
   * Popping only this controller returns to whichever screen sits beneath it on the router's
   * stack.
   */
  override fun onBackClick() {
    router.popController(this)
  }

  override fun onChatClick() {
    // The tag string keys this dialog on the router and differs from the continue dialog's tag, so
    // the two dialogs are kept apart.
    router.pushDialogOnce("esim_manual_install_error_dialog") {
      SimpleDialogController<EsimManualInstallationLastStepController>(0, R.string.esim_change_error_title, R.string.esim_last_step_error, null, R.string.common_close, false, this)
    }
  }

  override fun onDoneClick() {
    // Done hands the done screen to the router with a fade; back returns to the tutorial screen
    // that came before.
    router.pushController(fadeTransaction(EsimManualInstallationDoneController()))
  }

  override fun onContinueClick() {
    router.pushDialogOnce("esim_manual_install_incorrect_process_state") {
      SimpleDialogController<EsimManualInstallationLastStepController>(0, R.string.esim_change_error_title, R.string.esim_change_error_incorrect_process_state, null, R.string.common_close, false, this)
    }
  }

  @Composable
  override fun composeContent(viewModel: EsimManualInstallationLastStepViewModel) {
    EsimManualInstallationLastStepScreen(viewModel)
  }

  override val parentGraph = EsimManualInstallationLastStepControllerGraph::class

  /**
   * The chat launcher is created against this controller, and the controller itself is passed as
   * navigator, so actions from the view model land in the overrides above.
   */
  override fun createViewModel(parentGraph: EsimManualInstallationLastStepControllerGraph): EsimManualInstallationLastStepViewModel {
    val factory = parentGraph.esimManualInstallationLastStepViewModelFactory
    return EsimManualInstallationLastStepViewModel(
      initialState = EsimManualInstallationLastStepViewModel.State(false),
      dispatcherProvider = factory.dispatcherProvider,
      chatLauncher = factory.unauthorizedChatLauncherFactory.createLauncher(this),
      installRepository = factory.repository,
      navigator = this,
    )
  }

  override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup =
    Analytics.ScreenNameAndGroup(
      screen = "Už len jeden krôčik",
      contentGroup = "esim_manual_install"
    )
}
