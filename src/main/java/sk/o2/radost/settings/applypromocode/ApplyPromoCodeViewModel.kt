/*
 * Drives the promo-code screen by keeping one State that merges three processing flags observed
 * from repositories with the result of verifying a code the user entered. setup starts two
 * collectors on the view model scope: one folds the flag flows into State, and the other turns
 * applier events into an error dialog or a push to the applied screen. verifyPromoCode runs a
 * verification and marks it in progress. It then stores an eligible code and asks for confirmation
 * in a dialog targeting the controller, or shows an ineligible or generic error dialog. The
 * outcome of applying a code reaches this class only through the applier's events.
 */
package sk.o2.radost.settings.applypromocode

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Success
import sk.o2.base.Uninitialized
import sk.o2.base.tupleOf
import sk.o2.base.ext.signalFlow
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.base.viewmodel.ErrorDetails
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.globalprocessing.GlobalProcessingRepository
import sk.o2.promocodes.EligiblePromoCode
import sk.o2.promocodes.IneligiblePromoCodeException
import sk.o2.promocodes.PromoCodeApplier
import sk.o2.promocodes.PromoCodesRepository
import sk.o2.radost.R
import sk.o2.radost.base.ui.DefaultErrorDialogController
import sk.o2.radost.base.ui.SimpleDialogController
import sk.o2.radost.base.ui.controllerRegistry
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.user.discount.PromoCodeVerifierImpl
import sk.o2.text.Texts

class ApplyPromoCodeViewModel(
    initialState: ApplyPromoCodeViewModel.State,
    dispatcherProvider: DispatcherProviderImpl,
    val controller: ApplyPromoCodeController,
    private val promoCodesRepository: PromoCodesRepository,
    private val promoCodeVerifier: PromoCodeVerifierImpl,
    val promoCodeApplier: PromoCodeApplier,
    private val globalProcessingRepository: GlobalProcessingRepository,
) : BaseViewModel<ApplyPromoCodeViewModel.State>(initialState, dispatcherProvider) {

    data class State(
        val isVerificationProcessing: Boolean,
        val isApplicationLocalProcessing: Boolean,
        val isApplicationRemoteProcessing: Boolean,
        val isGlobalProcessing: Boolean,
        val eligiblePromoCode: EligiblePromoCode?,
    ) {
        /**
         * Declared in the body, so it is not a constructor parameter and is left out of equals and
         * copy arguments, but every copy runs the constructor and recomputes it. Global processing
         * is not part of it; for example verifying=false, local=false, remote=true gives true.
         */
        val isProcessing: Boolean = isVerificationProcessing || isApplicationLocalProcessing || isApplicationRemoteProcessing
    }

    override fun setup() {
        scope.launch {
            // combine emits a triple once all three flows have a value, then again on each new
            // value from any of them. tupleOf keeps argument order, so the destructuring maps the
            // first to global, the second to local and the third to remote processing.
            // distinctUntilChanged skips triples equal to the previous one, avoiding redundant
            // reduce calls.
            combine(
                globalProcessingRepository.isGlobalProcessing,
                promoCodeApplier.isLoading(),
                promoCodesRepository.observeMutationState(),
                ::tupleOf,
            )
                .distinctUntilChanged()
                .collect { (isGlobalProcessing, isApplicationLocalProcessing, isApplicationRemoteProcessing) ->
                    reduce {
                        // Only these three fields change; the verification flag and the eligible
                        // code keep their current values.
                        it.copy(
                            isApplicationLocalProcessing = isApplicationLocalProcessing,
                            isApplicationRemoteProcessing = isApplicationRemoteProcessing,
                            isGlobalProcessing = isGlobalProcessing,
                        )
                    }
                }
        }

        scope.launch {
            // Error shows the generic error dialog with the event's throwable; Success pushes the
            // promo-code-applied screen onto the controller's router with a fade transition.
            promoCodeApplier.events.collect { event ->
                when (event) {
                    is PromoCodeApplier.Event.Error -> controller.showErrorDialog(event.t)
                    PromoCodeApplier.Event.Success -> {
                        controller.router.pushController(
                            fadeTransaction(controller.controllerRegistry.createPromoCodeAppliedController())
                        )
                    }
                }
            }
        }
    }

    fun verifyPromoCode(promoCode: String) {
        scope.launch {
            // signalFlow wraps the suspending verification call and emits its progress, which the
            // when below maps onto State; each call to this method launches its own coroutine.
            signalFlow { promoCodeVerifier.verifyPromoCode(promoCode) }.collect { result ->
                when (result) {
                    // signalFlow starts with Loading; it never emits Uninitialized.
                    Uninitialized -> Unit
                    Loading -> reduce {
                        it.copy(isVerificationProcessing = true)
                    }
                    is Success -> {
                        reduce {
                            // Clearing the flag and storing the code happen in one reduce, so no
                            // state shows the code while verification is still marked as running.
                            it.copy(isVerificationProcessing = false, eligiblePromoCode = result.value)
                        }
                        with(result.value) {
                            // The tag keys the dialog passed to pushDialogOnce; its primary button
                            // (id 23) reaches the controller's onPrimaryButtonClicked.
                            controller.router.pushDialogOnce("apply_eligible_promo_code_dialog") {
                                // The message shows the code's description, or the entered code
                                // when the description is null.
                                SimpleDialogController<ApplyPromoCodeController>(
                                    id = 23,
                                    title = Texts.getText(R.string.apply_promo_code_eligible_dialog_title),
                                    message = description ?: promoCode,
                                    primaryButton = Texts.getText(R.string.apply_promo_code_eligible_dialog_button),
                                    targetController = controller,
                                )
                            }
                        }
                    }
                    is Fail -> {
                        // The flag is cleared before any dialog is pushed; eligiblePromoCode is
                        // left unchanged on failure.
                        reduce {
                            it.copy(isVerificationProcessing = false)
                        }
                        when (val throwable = result.throwable) {
                            is IneligiblePromoCodeException -> throwable.run {
                                // A reason equal to RA_ACQ_ALREADY_APPLIED picks the
                                // already-applied title and message, and any other reason gets the
                                // generic ineligible texts. Both are formatted with the
                                // exception's promoCode rather than the string passed in.
                                val errorDetails = if (reason == "RA_ACQ_ALREADY_APPLIED") {
                                    ErrorDetails(
                                        title = Texts.getText(R.string.apply_promo_code_already_applied_title),
                                        message = Texts.formatWithArg(R.string.apply_promo_code_already_applied_message, throwable.promoCode)
                                    )
                                } else {
                                    ErrorDetails(
                                        title = Texts.getText(R.string.apply_promo_code_ineligible_title),
                                        message = Texts.formatWithArg(R.string.apply_promo_code_ineligible_message, throwable.promoCode),
                                    )
                                }
                                // Uses a tag distinct from the eligible dialog's, so the error
                                // dialog is keyed separately from the confirmation one.
                                controller.router.pushDialogOnce("ineligible_promo_code_dialog") {
                                    DefaultErrorDialogController(errorDetails)
                                }
                            }
                            else -> controller.showErrorDialog(result.throwable)
                        }
                    }
                }
            }
        }
    }
}
