/*
 * Shows the second confirmation popup for ending a tariff. The view model is built from the
 * graph's factory with an empty date and no processing, and this controller passes itself in as
 * the navigator. While the view is attached, each emitted state sets the confirm button's enabled
 * flag and label and the highlighted description. setupViewModel sets the fixed texts and wires
 * confirm to terminate and cancel to popping this controller.
 */
package sk.o2.radost.settings.tarifftermination.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import kotlinx.coroutines.launch
import sk.o2.radost.R
import sk.o2.analytics.Analytics
import sk.o2.base.android.ReusableMainScope
import sk.o2.base.view.ext.setTextRes
import sk.o2.conductor.BaseController
import sk.o2.radost.base.ui.highlightText
import sk.o2.radost.settings.tarifftermination.ui.di.TariffTerminationGraph
import sk.o2.text.Texts

class TariffTerminationStep2Controller : BaseController<TariffTerminationGraph, TariffTerminationStep2ViewModel, TariffTerminationStep2ViewBinding>(),
	TariffTerminationStep2ControllerNavigator,
	Analytics.TracksScreenView {

	override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup("Naozaj? Ale že naozaj, naozaj?", "termination")

	override val layoutId: Int = R.layout.popup_tariff_termination_step2
	override fun createBinding(view: View): TariffTerminationStep2ViewBinding = TariffTerminationStep2ViewBinding(view)


	override fun createViewModel(graph: TariffTerminationGraph) = with(graph.tariffTerminationStep2ViewModelFactory) {
		// Starting with an empty date means the collector renders nothing until the view model
		// fills one in.
		TariffTerminationStep2ViewModel(
			TariffTerminationStep2ViewModel.State(
				formattedTerminationDate = "",
				globalProcessing = false,
				processingTermination = false
			),
			dispatcherProvider = dispatcherProvider,
			subscriberRepository = subscriberRepository,
			globalProcessingRepository = globalProcessingRepository,
			controller = this@TariffTerminationStep2Controller,
			inAppNotificationsStore = inAppNotificationsStore,
			analytics = analytics
		)
	}

	override fun onViewAttached(activity: Activity, view: TariffTerminationStep2ViewBinding, viewModel: TariffTerminationStep2ViewModel, viewScope: ReusableMainScope) {
		viewScope.launch {
			viewModel.state.collect {
				val terminationDate = it.formattedTerminationDate

				// Nothing to render until the termination date is known
				if (terminationDate.isEmpty()) return@collect

				// Termination in progress wins over global processing: with both true the button
				// is disabled and reads removingPackages, and with only global processing it stays
				// disabled but shows nextButton.
				if (it.processingTermination) {
					view.confirmButton.isEnabled = false
					view.confirmButton.setTextRes(R.string.removingPackages)
				} else if (it.globalProcessing) {
					view.confirmButton.isEnabled = false
					view.confirmButton.setTextRes(R.string.nextButton)
				} else {
					view.confirmButton.isEnabled = true
					view.confirmButton.setTextRes(R.string.confirmTermination)
				}

				// The date is both the format argument and the highlighted part, so it is marked
				// inside the formatted description.
				view.descriptionView.highlightText(fullText = Texts.formatWithArg(R.string.terminationStep2Description, terminationDate), markedPart = terminationDate)
			}
		}
	}

	override fun setupViewModel(activity: Activity, view: TariffTerminationStep2ViewBinding, viewModel: TariffTerminationStep2ViewModel, savedViewState: Bundle?) {
		view.titleView.setTextRes(R.string.terminationStep2Title)
		// Initial label, overwritten by the state collector once a date is known.
		view.confirmButton.setTextRes(R.string.confirmTermination)
		view.cancelButton.setTextRes(R.string.dismissTermination)

		view.confirmButton.setOnClickListener { viewModel.terminate() }
		view.cancelButton.setOnClickListener { router.popController(this) }
	}

	override val parentGraphClass = TariffTerminationGraph::class

}
