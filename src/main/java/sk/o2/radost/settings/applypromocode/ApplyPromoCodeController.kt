/*
 * Drives the screen where a user enters and submits a promo code. createViewModel builds the view
 * model from the graph's factory and passes the controller in as navigator. setupViewModel wires
 * the input, its validation and the submit paths, and onViewAttached draws each state emission
 * onto the input and button. The button and the keyboard done action both go through
 * submitPromoCode, which asks the view model to verify the code. A dialog confirm comes back
 * through onPrimaryButtonClicked, which hands the eligible code to promoCodeApplier.
 */
package sk.o2.radost.settings.applypromocode

import android.app.Activity
import android.os.Bundle
import android.view.View
import kotlinx.coroutines.launch
import sk.o2.radost.R
import sk.o2.radost.base.ui.DefaultErrorDialogController
import sk.o2.analytics.Analytics
import sk.o2.base.android.ReusableMainScope
import sk.o2.base.view.ext.setTextRes
import sk.o2.conductor.BaseController
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.promocodes.PromoCodeValidation
import sk.o2.radost.base.ui.SimpleDialogController
import sk.o2.radost.settings.applypromocode.di.ApplyPromoCodeControllerGraph
import sk.o2.text.Texts

class ApplyPromoCodeController :
    BaseController<ApplyPromoCodeControllerGraph, ApplyPromoCodeViewModel, ApplyPromoCodeViewBinding>(),
    ApplyPromoCodeNavigator, Analytics.TracksScreenView, SimpleDialogController.Listener {

    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup("Promo kód", "dashboard")

    override val layoutId = R.layout.apply_promo_code_controller
    override fun createBinding(view: View) = ApplyPromoCodeViewBinding(view)

    override fun createViewModel(graph: ApplyPromoCodeControllerGraph): ApplyPromoCodeViewModel {
        val factory = graph.applyPromoCodeViewModelFactory
        // The initial state has every boolean false and its last value null.
        return ApplyPromoCodeViewModel(
            ApplyPromoCodeViewModel.State(false, false, false, false, null),
            factory.dispatcherProvider,
            this,
            factory.promoCodesRepository,
            factory.promoCodeVerifier,
            factory.promoCodeApplier,
            factory.globalProcessingRepository,
        )
    }

    override fun onViewAttached(activity: Activity, viewBinding: ApplyPromoCodeViewBinding, viewModel: ApplyPromoCodeViewModel, scope: ReusableMainScope) {
        scope.launch {
            viewModel.state.collect { state ->
                viewBinding.promoCodeInput.isEnabled = !state.isProcessing && !state.isGlobalProcessing
                viewBinding.submitButton.isEnabled = !state.isProcessing && !state.isGlobalProcessing
                viewBinding.submitButton.setTextRes(
                    when {
                        state.isProcessing -> R.string.general_empty_placeholder
                        state.isGlobalProcessing -> R.string.apply_promo_code_wait_until_finished_button_text
                        else -> R.string.apply_promo_code_submit_button_text
                    }
                )
            }
        }
    }

    override fun setupViewModel(activity: Activity, viewBinding: ApplyPromoCodeViewBinding, viewModel: ApplyPromoCodeViewModel, savedViewState: Bundle?) {
        with (viewBinding) {
            toolbar.localizedTitle = R.string.settings_apply_promo_code_button_text
            titleView.setTextRes(R.string.apply_promo_code_controller_header_title)
            descriptionView.setTextRes(R.string.apply_promo_code_controller_header_description)
            promoCodeInput.hint = Texts.getText(R.string.apply_promo_code_input_hint)

            toolbar.setNavigationOnClickListener { router.handleBack() }

            submitButton.setOnClickListener { submitPromoCode(viewBinding) }
            promoCodeInput.maxLength = 15
            val invalidPromoCode = Texts.getText(R.string.apply_promo_code_invalid_promo_code_error)
            // Validation returns null for a valid code and the error text otherwise; the text is
            // resolved once here, not on each check.
            promoCodeInput.validation = { text -> if (PromoCodeValidation.isPromoCodeValid(text)) null else invalidPromoCode }

            // The keyboard done action submits the same way as the button.
            promoCodeInput.setOnDoneListener { submitPromoCode(viewBinding) }
        }
    }

    private fun submitPromoCode(binding: ApplyPromoCodeViewBinding) {
        binding.promoCodeInput.valid()

        // check if our input really is valid
        val input = binding.promoCodeInput.text.toString()
        val state = viewModel.state
        // The text is checked against the regex again, and both flags must be false, so a submit
        // made during any processing is dropped.
        if (PromoCodeValidation.regex.value.matches(input) && !state.value.isGlobalProcessing && !state.value.isProcessing) {
            viewModel.verifyPromoCode(input)
        }
    }

    override val parentGraphClass = ApplyPromoCodeControllerGraph::class

    fun showErrorDialog(t: Throwable) {
        // Pushes the default error dialog for t under the fixed tag promo_code_api_error.
        router.pushDialogOnce("promo_code_api_error") { DefaultErrorDialogController(t) }
    }

    override fun onPrimaryButtonClicked(buttonId: Int) {
        when (buttonId) {
            // Only button id 23 is handled; any other id does nothing.
            23 -> {
                val state = viewModel.state.value
                val eligiblePromoCode = state.eligiblePromoCode
                // Applies the code only when an eligible code is present and nothing is
                // processing, passing both the code and its description.
                if (eligiblePromoCode != null && !state.isGlobalProcessing && !state.isProcessing) {
                    viewModel.promoCodeApplier.apply(eligiblePromoCode.promoCode, eligiblePromoCode.description)
                }
            }
        }
    }
}
