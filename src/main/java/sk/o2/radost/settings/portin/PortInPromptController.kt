package sk.o2.radost.settings.portin

import android.app.Activity
import android.os.Bundle
import android.view.View
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.base.android.ReusableMainScope
import sk.o2.base.view.ViewBinding
import sk.o2.base.view.ext.setTextRes
import sk.o2.base.view.setHtmlText
import sk.o2.conductor.BaseController
import sk.o2.formatter.formatMsisdn
import sk.o2.radost.settings.portin.di.PortInControllerGraph
import sk.o2.text.Texts

class PortInPromptController :
  BaseController<PortInControllerGraph, PortInPromptViewModel, PortInPromptViewBinding>(),
  PortInPromptControllerNavigator, Analytics.TracksScreenView {
  override fun createBinding(view: View): ViewBinding = PortInPromptViewBinding(view)

  override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup = Analytics.ScreenNameAndGroup("Vitaj!", "transfer")

  override fun getLayoutId(): Int = R.layout.controller_port_in_prompt

  override fun createViewModel(graph: PortInControllerGraph): PortInPromptViewModel {
    val portInPromptViewModelFactory = graph.portInPromptViewModelFactory
    return PortInPromptViewModel(
      PortInPromptViewModel.State(null, null, false),
      portInPromptViewModelFactory.dispatcherProvider,
      portInPromptViewModelFactory.userRepository,
      portInPromptViewModelFactory.portInRepository,
      this
    )
  }

  override fun bindViewModel(
    activity: Activity,
    binding: PortInPromptViewBinding,
    viewModel: PortInPromptViewModel,
    scope: ReusableMainScope
  ) {
    scope.launch {
      viewModel.state.collect {
        // The title and the msisdn line are recomputed on every state emission. A null value
        // formats as empty text.
        binding.toolbar.title = Texts.formatWithArg(R.string.port_in_prompt_title, it.username.orEmpty())
        binding.msisdnText.text = Texts.formatWithArg(R.string.port_in_prompt_msisdn, it.msisdn?.formatMsisdn().orEmpty())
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
      // The navigation button is hidden, so the toolbar offers no way back from this prompt.
      toolbar.setShowNavigationButton(false)

      description.setHtmlText(R.string.port_in_prompt_description)
      actionLabel.setTextRes(R.string.port_in_prompt_wants_to_do)

      // Clicks only notify the view model, which owns the option choice and the confirmation.
      firstOption.setOnClickListener { viewModel.onFirstOptionClicked() }
      secondOption.setOnClickListener { viewModel.onSecondOptionClicked() }

      confirmButton.setOnClickListener { viewModel.onConfirmClicked() }
    }
  }

  public override fun getParentGraphClass(): KClass<PortInControllerGraph> =
    PortInControllerGraph::class
}
