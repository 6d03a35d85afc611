/*
 * Shows the last step of the tariff termination flow: a title, a message that highlights the
 * termination date, and a button that returns to the main screen. The view model is built from the
 * graph's step 3 factory, starts with an empty date and gets this controller as its navigator.
 * Once the view is attached, each state the view model emits re-renders the message, and empty
 * dates are skipped. Setup fills in the fixed texts and wires the button, and the screen reports
 * itself to analytics under the "termination" group.
 */
package sk.o2.radost.settings.tarifftermination.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import kotlinx.coroutines.launch
import sk.o2.radost.R
import sk.o2.analytics.Analytics
import sk.o2.base.android.ReusableMainScope
import sk.o2.base.di.Graph
import sk.o2.base.view.ViewBinding
import sk.o2.base.view.ext.setTextRes
import sk.o2.base.viewmodel.ViewModel
import sk.o2.conductor.BaseController
import sk.o2.radost.base.ui.controllerRegistry
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.base.ui.highlightText
import sk.o2.radost.settings.tarifftermination.ui.di.TariffTerminationGraph
import sk.o2.text.Texts

class TariffTerminationStep3Controller :
    BaseController<TariffTerminationGraph, TariffTerminationStep3ViewModel, TariffTerminationStep3ViewBinding>(),
    TariffTerminationNavigator,
    Analytics.TracksScreenView {

    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup("Bolo to krásne. Škoda, že odchádzaš.", "termination" )

    override val layoutId = R.layout.controller_settings_tariff_termination_step_3

    override fun createBinding(view: View) = TariffTerminationStep3ViewBinding(view)

    /**
     * The initial state has an empty date, so the message stays unset until the view model emits a
     * real one.
     */
    override fun createViewModel(graph: TariffTerminationGraph): TariffTerminationStep3ViewModel {
        val factory = graph.tariffTerminationStep3ViewModelFactory
        return TariffTerminationStep3ViewModel(
            state = TariffTerminationStep3ViewModel.State(formattedTerminationDate = ""),
            dispatcherProvider = factory.dispatcherProvider,
            subscriberRepository = factory.subscriberRepository,
            controller = this
        )
    }

    override fun onViewAttached(activity: Activity, binding: TariffTerminationStep3ViewBinding, viewModel: TariffTerminationStep3ViewModel, viewScope: ReusableMainScope) {
        viewScope.launch {
            // For a non-empty date D, the message resource is formatted with D as its argument,
            // and then the same D inside the result is highlighted.
            viewModel.state.collect { state ->
                when {
                    // Nothing to show until the termination date is known
                    state.formattedTerminationDate.isEmpty() -> return@collect
                    else -> binding.messageView.highlightText(
                            fullText = Texts.formatWithArg(R.string.tariff_termination_step_3_message, state.formattedTerminationDate),
                            markedPart = state.formattedTerminationDate
                    )
                }
            }
        }
    }

    /**
     * Only fixed texts and the click listener are set here; the date-dependent message is left to
     * the state collector in onViewAttached.
     */
    override fun setupViewModel(activity: Activity, binding: TariffTerminationStep3ViewBinding, viewModel: TariffTerminationStep3ViewModel, savedViewModelState: Bundle?) = with(binding) {
        titleView.setTextRes(R.string.tariff_termination_step_3_title)
        confirmButton.setTextRes(R.string.tariff_termination_step_3_button)
        // Confirming leaves the termination flow: the main screen becomes the root.
        confirmButton.setOnClickListener { router.setRoot(fadeTransaction(controllerRegistry.provideMainController())) }
    }
    override val parentGraphClass = TariffTerminationGraph::class

}
