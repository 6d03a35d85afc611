/*
 * The prompt screen asks a user whether to keep their new number or port an old one in, greeting
 * them by name. createViewModel builds PortInPromptViewModel from the graph's factory.
 * onViewAttached renders the username and number from each state emission. setupViewModel wires
 * the options and the confirm button to PortInPromptClickListener with an option index.
 */
package sk.o2.radost.settings.portin

import android.app.Activity
import android.os.Bundle
import android.view.View
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.base.android.ReusableMainScope
import kotlinx.coroutines.launch
import sk.o2.base.view.ext.setTextRes
import sk.o2.base.view.setHtmlText
import sk.o2.conductor.BaseController
import sk.o2.formatter.formatted
import sk.o2.radost.settings.portin.di.PortInControllerGraph
import sk.o2.text.Texts

class PortInPromptController :
  BaseController<PortInControllerGraph, PortInPromptViewModel, PortInPromptViewBinding>(),
  PortInPromptControllerNavigator, Analytics.TracksScreenView {
  override fun createBinding(view: View) = PortInPromptViewBinding(view)

  override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup = Analytics.ScreenNameAndGroup("Vitaj!", "transfer")

  override val layoutId: Int = R.layout.controller_port_in_prompt

  /**
   * The state starts with no username, no number and a false flag. The factory's approver and this
   * controller are passed as dependencies.
   */
  override fun createViewModel(graph: PortInControllerGraph): PortInPromptViewModel {
    val portInPromptViewModelFactory = graph.portInPromptViewModelFactory
    return PortInPromptViewModel(
      PortInPromptViewModel.State(null, null, false),
      portInPromptViewModelFactory.dispatcherProvider,
      portInPromptViewModelFactory.subscriberRepository,
      portInPromptViewModelFactory.approver,
      this
    )
  }

  override fun onViewAttached(
    activity: Activity,
    binding: PortInPromptViewBinding,
    viewModel: PortInPromptViewModel,
    scope: ReusableMainScope
  ) {
    // Null username or msisdn values are rendered as empty arguments, so the title and number text
    // show before the data arrives.
    scope.launch {
      viewModel.state.collect {
        binding.toolbar.title = Texts.formatWithArg(R.string.port_in_prompt_title, it.username.orEmpty())
        binding.msisdnText.text = Texts.formatWithArg(R.string.port_in_prompt_msisdn, it.msisdn?.formatted.orEmpty())
      }
    }
  }

  override fun setupViewModel(
    activity: Activity,
    binding: PortInPromptViewBinding,
    viewModel: PortInPromptViewModel,
    savedViewState: Bundle?
  ) {
    with(binding) {
      // The toolbar shows no navigation button, so the screen offers no toolbar back action.
      toolbar.showNavigationButton = false

      description.setHtmlText(R.string.port_in_prompt_description)
      actionLabel.setTextRes(R.string.port_in_prompt_wants_to_do)

      // The first option keeps the new number, the second ports the old one in; the button keeps
      // the new number too.
      firstOption.setOnClickListener(PortInPromptClickListener(viewModel, 0))
      secondOption.setOnClickListener(PortInPromptClickListener(viewModel, 1))

      confirmButton.setOnClickListener(PortInPromptClickListener(viewModel, 0))
    }
  }

  override val parentGraphClass: KClass<PortInControllerGraph> = PortInControllerGraph::class
}
