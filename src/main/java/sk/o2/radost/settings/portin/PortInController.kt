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
import sk.o2.base.view.ViewBinding
import sk.o2.base.view.ext.setTextRes
import sk.o2.conductor.BaseController
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.formatter.formatMsisdn
import sk.o2.msisdn.parse
import sk.o2.net.ApiException
import sk.o2.radost.base.ui.ErrorDialogController
import sk.o2.radost.settings.portin.di.PortInControllerGraph
import sk.o2.text.Texts

class PortInController :
  BaseController<PortInControllerGraph, PortInViewModel, PortInViewBinding>(),
  PortInControllerNavigator,
  Analytics.TracksScreenView,
  PortInConfirmationListener {

  override fun createBinding(view: View): ViewBinding = PortInViewBinding(view)

  override fun getLayoutId(): Int =
    R.layout.controller_port_in

  override fun createViewModel(graph: PortInControllerGraph): PortInViewModel {
    val portInViewModelFactory = graph.portInViewModelFactory
    return PortInViewModel(
      PortInViewModel.State(null, null, false, false, null, false, Uninitialized),
      portInViewModelFactory.dispatcherProvider,
      portInViewModelFactory.portInRepository,
      portInViewModelFactory.userRepository,
      portInViewModelFactory.subscriberRepository,
      this,
      portInViewModelFactory.errorHandler,
      portInViewModelFactory.analytics
    )
  }

  override fun bindViewModel(
    activity: Activity,
    binding: PortInViewBinding,
    viewModel: PortInViewModel,
    scope: ReusableMainScope
  ) {
    scope.launch {
      viewModel.state.collect {
        // Without an msisdn the subtitle is formatted with an empty argument.
        binding.subtitleText.text = Texts.formatWithArg(R.string.port_in_subtitle, it.msisdn?.formatMsisdn().orEmpty())
        binding.phoneNumberInput.error = if (it.hasMarketingApproval) Texts.getText(R.string.onboarding_contract_disabled_marketing) else null
        // The input and the cancel button are both disabled while submitting or locked.
        binding.phoneNumberInput.isEnabled = !it.isSubmitting && !it.isLocked

        binding.cancelButton.isEnabled = !it.isSubmitting && !it.isLocked
        binding.cancelButton.setTextRes(
          when {
            it.isSubmitting -> R.string.port_in_next_button_loading
            it.isLocked -> R.string.left_menu_homepage
            else -> R.string.port_in_cancel_btn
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
      toolbar.setLocalizedTitle(R.string.control_screen_header_tech)
      titleText.setTextRes(R.string.port_in_title)
      nextButton.setTextRes(R.string.port_in_btn)
      cancelButton.setTextRes(R.string.port_in_cancel_btn)

      toolbar.setNavigationOnClickListener { onBackPressed() }

      phoneNumberInput.hint = Texts.getText(R.string.port_in_phone_number_input_hint)
      // The input reports the error message while its text is no valid phone number
      val isValidMsisdn: (String) -> Boolean = { it.sanitize().parse() != null }
      val errorMessage = Texts.getText(R.string.onboarding_contract_disabled_marketing)
      phoneNumberInput.validation = { text -> if (isValidMsisdn(text)) null else errorMessage }
      phoneNumberInput.setOnDoneListener { submit(binding) }

      cancelButton.setOnClickListener { submit(binding) }
      nextButton.setOnClickListener { viewModel.onCancelClick() }
    }
  }

  override fun onConfirmed() {
    val model = viewModel
    val state = model.state.value
    val msisdn = state.portInMsisdn
    // Does nothing while a request is running, when the screen is locked, or before submit has
    // stored a parsed portInMsisdn.
    if (!state.isSubmitting && !state.isLocked && msisdn != null) {
      model.scope.launch { model.requestPortIn(msisdn) }
    }
  }

  public override fun getParentGraphClass(): KClass<PortInControllerGraph> =
    PortInControllerGraph::class

  override fun onBackPressed(): Boolean {
    // Returning true consumes back while status is Loading, so the screen cannot be left
    // mid-request.
    if (viewModel.state.value.status == Loading) return true
    return super.onBackPressed()
  }

  override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup =
    Analytics.ScreenNameAndGroup("Prenos čísla", "transfer")

  fun submit(binding: PortInViewBinding) {
    binding.phoneNumberInput.clearFocus()
    val model = viewModel
    // A null text is treated as an empty string before parsing.
    val text = binding.phoneNumberInput.text?.toString()?.sanitize() ?: ""
    val state = model.state.value
    val msisdn = text.parse()
    // Taps while submitting or locked are ignored and leave the state untouched.
    if (!state.isSubmitting && !state.isLocked) {
      if (msisdn == null) {
        // A text that does not parse sets hasMarketingApproval, which bindViewModel renders as the
        // input error message. verifyPortIn is not started.
        model.setState { it.copy(hasMarketingApproval = true) }
        return
      }
      // The parsed msisdn is stored before verifying, so onConfirmed later requests port-in for
      // this same number.
      model.setState { it.copy(portInMsisdn = msisdn, hasMarketingApproval = false) }
      model.scope.launch { model.verifyPortIn(msisdn) }
    }
  }

  fun onPortInError(throwable: Throwable) {
    // An HTTP 400 from the API shows the inactive-number sheet and stops. Every other error shows
    // the generic error dialog. Each dialog is pushed under its own tag.
    if (throwable is ApiException && throwable.code == 400) {
      router.pushDialogOnce("invalid_msisdn_popup") { PortInInactiveMsisdnErrorDialogController() }
      return
    }
    router.pushDialogOnce("port_in_error_dialog") { ErrorDialogController(throwable) }
  }
}
