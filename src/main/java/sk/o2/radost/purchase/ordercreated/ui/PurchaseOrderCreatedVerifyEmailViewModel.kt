/*
 * A view model for a screen where the user edits an email and requests its verification for an
 * order. One collector in setup() copies the onboarding flow's email and transaction id into
 * State, and another copies the email validator's status. emailChanged() feeds typed text to the
 * validator. updateEmail() requests verification for the current transaction and tracks loading,
 * then navigates back on success or shows an error dialog on failure.
 */
package sk.o2.radost.purchase.ordercreated.ui

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Success
import sk.o2.base.ext.signalOf
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.base.ui.DefaultErrorDialogController
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.data.OnboardingRepository
import sk.o2.validation.ValidatorStatus
import sk.o2.validation.EmailValidator

class PurchaseOrderCreatedVerifyEmailViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProviderImpl,
    internal val controller: PurchaseOrderCreatedVerifyEmailController,
    private val onboardingRepository: OnboardingRepository,
    private val onboardingFlow: OnboardingFlow,
    private val analytics: Analytics
) : BaseViewModel<PurchaseOrderCreatedVerifyEmailViewModel.State>(initialState, dispatcherProvider) {

    private val inputValidator = EmailValidator()

    override fun setup() {
        scope.launch {
            // Because distinctUntilChanged() runs on the email and transaction id pair, state is
            // reduced only when either value changes. A null onboarding state gives an empty email
            // and a null transaction, and every emission clears isLoading.
            onboardingFlow.state
                .map { state -> state?.email to state?.faceRecoState?.tid?.value }
                .distinctUntilChanged()
                .collect { (email, transaction) ->
                    reduce { state -> state.copy(isLoading = false, email = email.orEmpty(), transaction = transaction) }
                }
        }

        scope.launch {
            inputValidator.status.collect { status ->
                reduce { state -> state.copy(emailValidationStatus = status) }
            }
        }
    }

    fun emailChanged(email: CharSequence) {
        scope.launch {
            inputValidator.validate(email.toString())
        }
    }

    fun updateEmail(state: State, email: CharSequence) {
        scope.launch {
            // With no transaction id, nothing is requested and isLoading stays as it was.
            val transaction = state.transaction ?: return@launch
            // isLoading follows whether the latest signal is Loading, so it turns false on both
            // Success and Fail.
            signalOf { onboardingRepository.requestEmailVerification(transaction, email.toString()) }
                .collect { signal ->
                    reduce { current -> current.copy(isLoading = signal is Loading) }
                    if (signal is Success) {
                        analytics.trackEvent("order_email_resend") { }
                        controller.navigateBack()
                    } else if (signal is Fail) {
                        val throwable = signal.throwable
                        // The dialog is pushed under a fixed tag.
                        controller.router.pushDialogOnce("general_error_dialog") { DefaultErrorDialogController(throwable) }
                    }
                }
        }
    }

    data class State(
        val transaction: String?,
        val isLoading: Boolean,
        val email: String,
        val emailValidationStatus: ValidatorStatus
    ) {
        /**
         * The value is computed when each State is built, so every copy() derives it again from
         * its own status.
         */
        val isValid = emailValidationStatus == ValidatorStatus.Valid
    }
}
