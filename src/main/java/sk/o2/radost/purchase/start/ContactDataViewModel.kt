/*
 * Backs the contact-data step of onboarding, holding the phone number and e-mail fields, their
 * validation statuses and a request signal in State. setup fills the fields from the onboarding
 * flow's stored e-mail and callback number and copies each validator's status stream into State;
 * validation results reach State only after setup has started these collectors. Field edits update
 * state and start validation. Submitting sends the contact data and logs the e-mail consent in
 * parallel, then either passes the values to the onboarding flow or shows an error dialog.
 */
package sk.o2.radost.purchase.start

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import sk.o2.base.EnvironmentConfig
import sk.o2.base.Fail
import sk.o2.base.Signal
import sk.o2.base.Success
import sk.o2.base.ext.signalOf
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.msisdn.parseMsisdn
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.data.OnboardingRepository
import sk.o2.validation.EmailValidator
import sk.o2.validation.InputValidator
import sk.o2.validation.ValidatorStatus

class ContactDataViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val onboardingFlow: OnboardingFlow,
    private val controller: ContactDataController,
    private val onboardingRepository: OnboardingRepository,
    private val environmentConfig: EnvironmentConfig,
) : BaseViewModel<ContactDataViewModel.State>(initialState, dispatcherProvider) {

    /**
     * Input counts as valid exactly when parseMsisdn can turn it into a number.
     */
    private val msisdnValidator = InputValidator { parseMsisdn(it) != null }
    private val emailValidator: InputValidator = EmailValidator()

    override fun setup() {
        scope.launch {
            // A null flow state or a missing field becomes an empty string, and
            // distinctUntilChanged skips the update when neither value has changed.
            onboardingFlow.state
                .map { it?.email to it?.callMeBackMsisdn }
                .distinctUntilChanged()
                .collect { (email, msisdn) ->
                    reduce { it.copy(email = email ?: "", msisdn = msisdn?.value ?: "") }
                }
        }

        scope.launch {
            msisdnValidator.status.collect { status ->
                reduce { it.copy(msisdnValidationStatus = status) }
            }
        }

        scope.launch {
            emailValidator.status.collect { status ->
                reduce { it.copy(emailValidationStatus = status) }
            }
        }
    }

    /**
     * Navigation back is left to the onboarding flow.
     */
    fun backClicked() =
        scope.launch {
            onboardingFlow.contactBackClicked()
        }

    /**
     * Results come back through emailValidator.status, collected in setup, not from this call.
     */
    fun emailChanged(input: String) {
        reduce(ContactDataFieldUpdate(input, 1))
        scope.launch {
            emailValidator.validate(input)
        }
    }

    fun msisdnChanged(input: String) {
        reduce(ContactDataFieldUpdate(input, 0))
        scope.launch {
            msisdnValidator.validate(input)
        }
    }

    fun registerEmailClicked(emailApproval: String, name: String) {
        // The screen passes the consent text and the button label; the number and the e-mail are
        // the fields' values.
        val msisdn = parseMsisdn(state.value.msisdn) ?: return
        // Both values are read before launching, so edits made while the request runs don't change
        // what is sent.
        val emailAddress = state.value.email
        scope.launch {
            val signalFlow = signalOf {
                // supervisorScope keeps a failure in one request from cancelling the other.
                supervisorScope {
                    val contactDataDef = async {
                        onboardingRepository.sendContactData(
                            msisdn = msisdn,
                            contactEmail = emailAddress,
                        )
                    }

                    val emailApprovalDef = async {
                        onboardingRepository.logEmailConsent(
                            email = emailApproval,
                            consentButton = name,
                        )
                    }

                    // A failure of sendContactData is caught and dropped here, so only
                    // logEmailConsent's outcome decides the block's result.
                    runCatching { contactDataDef.await() }
                    emailApprovalDef.await()
                }
            }
            signalFlow.collect { signal ->
                reduce { it.copy(signal = signal) }
                // Every signal is stored in State first; signals other than Success and Fail only
                // update State.
                when (signal) {
                    is Success<String> -> {
                        // signal.value is the result of logEmailConsent, the last expression in the
                        // block.
                        onboardingFlow.contactDataActionClicked(emailAddress, signal.value, msisdn)
                    }
                    is Fail -> {
                        // The fixed id is handed to pushDialogOnce with the error dialog.
                        val id = "contact_data_error_dialog"
                        controller.router.pushDialogOnce(id, PurchaseStartDialogFactory(0, signal.throwable))
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * signal carries the submit request's progress, and msisdn and email hold the raw field text,
     * not parsed values.
     */
    data class State(
        val signal: Signal<String>,
        val msisdn: String,
        val email: String,
        val msisdnValidationStatus: ValidatorStatus,
        val emailValidationStatus: ValidatorStatus,
    )
}
