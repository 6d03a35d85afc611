/*
 * Shows the first tariff-termination screen. Confirm pushes the reason screen and cancel pops this
 * one. The view model is built from the termination graph's factory with both state flags false,
 * and the controller passes itself as the last argument. While the view is attached, the
 * controller collects the view model's state, and the confirm button's label and enabled flag
 * follow it. A running termination request takes priority over global processing.
 */
package sk.o2.radost.settings.tarifftermination.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import kotlinx.coroutines.launch
import sk.o2.radost.R
import sk.o2.radost.base.ui.toTransaction
import sk.o2.radost.settings.tarifftermination.reason.TerminationReasonController
import sk.o2.analytics.Analytics
import sk.o2.base.android.ReusableMainScope
import sk.o2.base.view.ext.setTextRes
import sk.o2.conductor.BaseController
import sk.o2.radost.settings.tarifftermination.ui.di.TariffTerminationGraph

class TariffTerminationStep1Controller :
  BaseController<TariffTerminationGraph, TariffTerminationStep1ViewModel, TariffTerminationStep1ViewBinding>(),
  Analytics.TracksScreenView,
  TariffTerminationNavigator {

  override val layoutId = R.layout.termination_controller

  /**
   * Reports this screen to analytics under this name in the termination group.
   */
  override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup =
    Analytics.ScreenNameAndGroup("Toto je Radosť iná...", "termination")

  override fun createViewModel(
    graph: TariffTerminationGraph,
  ): TariffTerminationStep1ViewModel {
    val factory = graph.tariffTerminationStep1ViewModelFactory
    // Both state flags start false, so confirm is enabled until the view model emits a different
    // state.
    return TariffTerminationStep1ViewModel(
      TariffTerminationStep1ViewModel.State(false, false),
      factory.dispatcherProvider,
      factory.subscriberRepository,
      factory.globalProcessingRepository,
      this,
    )
  }

  override fun setupViewModel(
    activity: Activity,
    viewBinding: TariffTerminationStep1ViewBinding,
    viewModel: TariffTerminationStep1ViewModel,
    savedInstanceState: Bundle?,
  ) {
    // Sets the static texts once. The confirm label set here is later overwritten by the state
    // collector after the view attaches.
    with(viewBinding) {
      titleView.setTextRes(R.string.termination_title)
      messageView.setTextRes(R.string.termination_message)
      confirmButton.setTextRes(R.string.termination_confirm)
      cancelButton.setTextRes(R.string.termination_cancel)

      // Next asks for the reasons; cancel leaves the termination.
      confirmButton.setOnClickListener {
        router.pushController(TerminationReasonController().toTransaction())
      }
      cancelButton.setOnClickListener {
        router.popCurrentController()
      }
    }
  }

  override fun onViewAttached(
    activity: Activity,
    viewBinding: TariffTerminationStep1ViewBinding,
    viewModel: TariffTerminationStep1ViewModel,
    scope: ReusableMainScope,
  ) {
    with(viewBinding) {
      scope.launch {
        viewModel.state.collect { state ->
          // The confirm button is locked while a request runs or after it has finished
          if (state.processingTermination) {
            confirmButton.isEnabled = false
            confirmButton.setTextRes(R.string.change_card_button_processing)
          } else if (state.globalProcessing) {
            confirmButton.isEnabled = false
            confirmButton.setTextRes(R.string.termination_button_waiting)
          } else {
            // Confirm is enabled only when both flags are false, which also restores the label set
            // in setup.
            confirmButton.isEnabled = true
            confirmButton.setTextRes(R.string.termination_confirm)
          }
        }
      }
    }
  }

  override fun createBinding(view: View) = TariffTerminationStep1ViewBinding(view)

  /**
   * Matches the graph type that createViewModel receives.
   */
  override val parentGraphClass = TariffTerminationGraph::class
}
