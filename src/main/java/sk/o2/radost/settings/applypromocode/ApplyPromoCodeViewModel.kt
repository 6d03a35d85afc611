package sk.o2.radost.settings.applypromocode

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Success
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
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.base.ui.getControllerRegistry2
import sk.o2.radost.onboarding.facereco.documentreview.ErrorDialogFactory
import sk.o2.radost.user.discount.PromoCodeVerifierImpl
import sk.o2.text.Texts

class ApplyPromoCodeViewModel(
    initialState: ApplyPromoCodeViewModel.State,
    dispatcherProvider: DispatcherProviderImpl,
    private val controller: ApplyPromoCodeController,
    private val promoCodesRepository: PromoCodesRepository,
    private val promoCodeVerifier: PromoCodeVerifierImpl,
    private val promoCodeApplier: PromoCodeApplier,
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
         * isGlobalProcessing is deliberately left out, so only verification and local or remote
         * application count as processing here.
         */
        val isProcessing: Boolean = isVerificationProcessing || isApplicationLocalProcessing || isApplicationRemoteProcessing
    }

    override fun setup() {
        scope.launch {
            // combine emits only after all three flows have emitted once. Destructuring follows
            // argument order: global, applier (local), repository (remote).
            combine(
                globalProcessingRepository.isProcessing(),
                promoCodeApplier.isProcessing(),
                promoCodesRepository.isProcessing(),
                ::tupleOf,
            )
                .distinctUntilChanged()
                .collect { (isGlobalProcessing, isApplicationLocalProcessing, isApplicationRemoteProcessing) ->
                    setState {
                        copy(
                            isApplicationLocalProcessing = isApplicationLocalProcessing,
                            isApplicationRemoteProcessing = isApplicationRemoteProcessing,
                            isGlobalProcessing = isGlobalProcessing,
                        )
                    }
                }
        }

        scope.launch {
            // Each applier event is handled as it arrives. Errors open a dialog, and success
            // pushes the applied screen with a fade.
            promoCodeApplier.events.collect { event ->
                when (event) {
                    is PromoCodeApplier.Event.Error -> controller.showErrorDialog(event.exception)
                    PromoCodeApplier.Event.Success -> {
                        controller.router.pushController(
                            fadeTransaction(getControllerRegistry2(controller).createPromoCodeAppliedController())
                        )
                    }
                }
            }
        }
    }

    fun verifyPromoCode(promoCode: String) {
        scope.launch {
            // Loading sets the verification flag. Success or Fail clears it, so the flag never
            // stays set after a result.
            signalFlow { promoCodeVerifier.verifyPromoCode(promoCode) }.collect { result ->
                when (result) {
                    Loading -> setState {
                        copy(isVerificationProcessing = true)
                    }
                    is Success -> {
                        // The eligible code is stored before the dialog is pushed, so the state
                        // already holds it while the dialog is shown.
                        setState {
                            copy(isVerificationProcessing = false, eligiblePromoCode = result.value)
                        }
                        with(result.value) {
                            // With a null router no dialog is shown, but the state update above
                            // has still happened.
                            controller.router?.let {
                                // The tag keys the dialog passed to pushDialogOnce.
                                pushDialogOnce(
                                    it,
                                    "apply_eligible_promo_code_dialog",
                                ) { router ->
                                    EligiblePromoCodeDialogFactory(
                                        description = description,
                                        controller = controller,
                                    ).createDialog(router)
                                }
                            }
                        }
                    }
                    is Fail -> {
                        setState {
                            copy(isVerificationProcessing = false)
                        }
                        when (val throwable = result.throwable) {
                            is IneligiblePromoCodeException -> throwable.run {
                                // Only this reason gets the already-applied texts. Every other
                                // ineligibility reason falls through to the general texts, both
                                // formatted with the code.
                                val errorDetails = if (reason == "RA_ACQ_ALREADY_APPLIED") {
                                    ErrorDetails(
                                        title = Texts.text(2131886537),
                                        body = Texts.formattedText(2131886534, throwable.promoCode)
                                    )
                                } else {
                                    ErrorDetails(
                                        title = Texts.text(2131886536),
                                        body = Texts.formattedText(2131886535, throwable.promoCode),
                                    )
                                }
                                // A null router skips the dialog, and verification stays cleared.
                                controller.router?.let {
                                    pushDialogOnce(
                                        it,
                                        "ineligible_promo_code_dialog",
                                    ) { router ->
                                        ErrorDialogFactory(
                                            errorDetails = errorDetails,
                                        ).createDialog(router)
                                    }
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
