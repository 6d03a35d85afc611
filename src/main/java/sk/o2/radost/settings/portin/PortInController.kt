/*
 * Runs the screen where the user types a phone number to port in and starts that request.
 * createViewModel builds PortInViewModel from the graph's factory. onViewAttached renders every
 * state emission, and setupViewModel wires the input, buttons and info sheet once. submit parses
 * the input and stores the result as msisdnToPortIn before calling portInClick; onConfirmed later
 * reads that stored number to call confirmPortIn. showPortInError picks the error dialog, and
 * handleBack keeps the screen in place while portInSignal is Loading.
 */
package sk.o2.radost.settings.portin

import android.app.Activity
import android.os.Bundle
import android.view.View
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.Loading
import sk.o2.base.Uninitialized
import sk.o2.base.android.ReusableMainScope
import sk.o2.base.ext.sanitize
import sk.o2.base.view.ext.setTextRes
import sk.o2.conductor.BaseController
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.formatter.formatted
import sk.o2.msisdn.parseMsisdn
import sk.o2.net.ApiException
import sk.o2.radost.base.ui.DefaultErrorDialogController
import sk.o2.radost.settings.portin.di.PortInControllerGraph
import sk.o2.text.Texts

class PortInController :
  BaseController<PortInControllerGraph, PortInViewModel, PortInViewBinding>(),
  PortInControllerNavigator,
  Analytics.TracksScreenView,
  PortInConfirmationListener {

  override fun createBinding(view: View) = PortInViewBinding(view)

  override val layoutId: Int =
    R.layout.controller_port_in

  /**
   * The initial state starts with nothing known, no flags set and an Uninitialized signal. The
   * controller passes itself among the dependencies, so the view model can call back into it, for
   * example through showPortInError.
   */
  override fun createViewModel(graph: PortInControllerGraph): PortInViewModel {
    val portInViewModelFactory = graph.portInViewModelFactory
    return PortInViewModel(
      PortInViewModel.State(null, null, false, false, null, false, Uninitialized),
      portInViewModelFactory.dispatcherProvider,
      portInViewModelFactory.subscriberRepository,
      portInViewModelFactory.globalProcessingRepository,
      portInViewModelFactory.inAppNotificationsStore,
      this,
      portInViewModelFactory.portInDateRepository,
      portInViewModelFactory.analytics
    )
  }

  override fun onViewAttached(
    activity: Activity,
    binding: PortInViewBinding,
    viewModel: PortInViewModel,
    scope: ReusableMainScope
  ) {
    // Each emission rewrites every bound view, so what is shown depends only on the latest state.
    // A null actualMsisdn fills the subtitle argument with an empty string.
    scope.launch {
      viewModel.state.collect {
        binding.subtitleText.text = Texts.formatWithArg(R.string.port_in_subtitle, it.actualMsisdn?.formatted.orEmpty())
        binding.phoneNumberInput.error = if (it.invalidMsisdn) Texts.getText(R.string.onboarding_contract_disabled_marketing) else null
        // The input and both buttons are disabled while submitting or locked.
        binding.phoneNumberInput.isEnabled = !it.isProcessingPortIn && !it.isGlobalProcessing

        binding.cancelButton.isEnabled = !it.isProcessingPortIn && !it.isGlobalProcessing
        binding.nextButton.isEnabled = !it.isProcessingPortIn && !it.isGlobalProcessing
        // isProcessingPortIn is checked first, so its loading label wins when both flags are set.
        // The default label is used only when neither flag is set.
        binding.nextButton.setTextRes(
          when {
            it.isProcessingPortIn -> R.string.port_in_next_button_loading
            it.isGlobalProcessing -> R.string.left_menu_homepage
            else -> R.string.port_in_btn
          }
        )
      }
    }
  }

  override fun setupViewModel(
    activity: Activity,
    binding: PortInViewBinding,
    viewModel: PortInViewModel,
    savedViewState: Bundle?
  ) {
    with(binding) {
      toolbar.localizedTitle = R.string.control_screen_header_tech
      titleText.setTextRes(R.string.port_in_title)
      // The title opens the sheet on what to watch for when porting a number.
      titleText.setOnClickListener { router.pushDialogOnce("info_popup") { PortInInfoDialog() } }
      nextButton.setTextRes(R.string.port_in_btn)
      cancelButton.setTextRes(R.string.port_in_cancel_btn)

      toolbar.setNavigationOnClickListener { router.handleBack() }

      phoneNumberInput.hint = Texts.getText(R.string.port_in_phone_number_input_hint)
      // The input reports the error message while its text is no valid phone number
      val isValidMsisdn: (String) -> Boolean = { parseMsisdn(it.sanitize()) != null }
      val errorMessage = Texts.getText(R.string.onboarding_contract_disabled_marketing)
      phoneNumberInput.validation = { text: String -> if (isValidMsisdn(text)) null else errorMessage }
      // The keyboard done action and the next button both go through submit, so both get the same
      // guards.
      phoneNumberInput.setOnDoneListener { submit(binding) }

      nextButton.setOnClickListener { submit(binding) }
      // Cancel pops this controller directly rather than going through handleBack.
      cancelButton.setOnClickListener { router.popController(this@PortInController) }
    }
  }

  override fun onConfirmed() {
    val model = viewModel
    val state = model.state.value
    val msisdn = state.msisdnToPortIn
    // Does nothing while the port-in request is running, when the screen is locked, or before
    // submit has stored a parsed portInMsisdn. (isProcessingPortIn stays set from the date check
    // that opened this sheet, so it cannot be what stops a second request.)
    if (state.portInSignal != Loading && !state.isGlobalProcessing && msisdn != null) {
      model.confirmPortIn(msisdn)
    }
  }

  override val parentGraphClass: KClass<PortInControllerGraph> =
    PortInControllerGraph::class

  /**
   * Returning true consumes the back press while the port-in request is Loading. Otherwise the
   * base controller handles it.
   */
  override fun handleBack(): Boolean {
    if (viewModel.state.value.portInSignal == Loading) return true
    return super.handleBack()
  }

  override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup =
    Analytics.ScreenNameAndGroup("Prenos čísla", "transfer")

  /**
   * Clears focus first, then reads and sanitizes the text, using "" when there is none. While
   * either processing flag is set, nothing changes, not even invalidMsisdn.
   */
  fun submit(binding: PortInViewBinding) {
    binding.phoneNumberInput.clearFocus()
    val model = viewModel
    val text = binding.phoneNumberInput.text?.toString()?.sanitize() ?: ""
    val state = model.state.value
    val msisdn = parseMsisdn(text)
    if (!state.isProcessingPortIn && !state.isGlobalProcessing) {
      if (msisdn == null) {
        // A text that does not parse sets invalidMsisdn, which onViewAttached renders as the
        // input error message. portInClick is not started.
        model.reduce { it.copy(invalidMsisdn = true) }
        return
      }
      // The parsed number is stored before portInClick because onConfirmed reads msisdnToPortIn
      // from state later. A successful parse also clears a previous invalidMsisdn error.
      model.reduce { it.copy(msisdnToPortIn = msisdn, invalidMsisdn = false) }
      model.portInClick(msisdn)
    }
  }

  /**
   * An ApiException with code 400 opens the inactive-number sheet. Any other throwable, including
   * other HTTP codes, opens the default error dialog. Each dialog is pushed under its own tag.
   */
  fun showPortInError(throwable: Throwable) {
    if (throwable is ApiException && throwable.code == 400) {
      router.pushDialogOnce("invalid_msisdn_popup") { PortInInactiveMsisdnErrorDialogController() }
      return
    }
    router.pushDialogOnce("port_in_error_dialog") { DefaultErrorDialogController(throwable) }
  }
}
