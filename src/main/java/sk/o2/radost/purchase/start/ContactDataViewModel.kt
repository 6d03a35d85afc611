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
import sk.o2.base.ext.runSuspendCatching
import sk.o2.base.ext.signalFlowOf
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.msisdn.Msisdn
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.data.OnboardingRepository
import sk.o2.user.db.UserModuleLambda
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

    private val msisdnValidator = InputValidator(UserModuleLambda(3))
    private val emailValidator: InputValidator = sk.o2.validation.emailValidator()

    override fun setup() {
        scope.launch {
            // A null session or field becomes an empty string; distinctUntilChanged skips session
            // updates where neither email nor msisdn changed.
            onboardingFlow.sessionStore.observeSession()
                .map { it?.email to it?.msisdn }
                .distinctUntilChanged()
                .collect { (email, msisdn) ->
                    reduce { copy(email = email ?: "", msisdn = msisdn?.value ?: "") }
                }
        }

        scope.launch {
            msisdnValidator.statusFlow.collect {
                reduce { copy(msisdnValidationStatus = it) }
            }
        }

        scope.launch {
            emailValidator.statusFlow.collect {
                reduce { copy(emailValidationStatus = it) }
            }
        }
    }

    fun backClicked() =
        scope.launch {
            onboardingFlow.toPrevious()
        }

    /**
     * Results come back through emailValidator.statusFlow, collected in setup, not from this call.
     */
    fun emailChanged(input: String) {
        scope.launch {
            emailValidator.validate(input)
        }
    }

    fun msisdnChanged(input: String) {
        scope.launch {
            msisdnValidator.validate(input)
        }
    }

    fun registerEmailClicked(msisdn: Msisdn, emailAddress: String, emailApproval: String, name: String) {
        scope.launch {
            val signalFlow = signalFlowOf {
                // Both requests run at once; inside supervisorScope a failing child does not
                // cancel its sibling, so one request's error cannot abort the other.
                supervisorScope {
                    val contactDataDef = async {
                        onboardingRepository.activateMsisdn(
                            msisdn = msisdn,
                            emailAddress = emailAddress,
                        )
                    }

                    val emailApprovalDef = async {
                        onboardingRepository.generateMsisdn(
                            phoneNumber = emailApproval,
                            name = name,
                        )
                    }

                    // This call's failure is caught and dropped. Only the awaited result below
                    // decides Success or Fail.
                    runSuspendCatching { contactDataDef.await() }
                    emailApprovalDef.await()
                }
            }
            // The signal is stored in state before navigating or showing a dialog, so the UI
            // reflects it in every case.
            signalFlow.collect { signal ->
                reduce { copy(signal = signal) }
                when (signal) {
                    is Success -> {
                        // signal.value is the result of generateMsisdn, the last expression in the
                        // block.
                        onboardingFlow.nextToAuthentication(msisdn, emailAddress, signal.value)
                    }
                    is Fail -> {
                        val id = "contact_data_error_dialog"
                        // The fixed id lets pushDialogOnce tell whether this dialog is already
                        // pushed.
                        controller.router.pushDialogOnce(id, PurchaseStartDialogFactory(0, signal.error))
                    }
                    else -> {}
                }
            }
        }
    }

    data class State(
        val signal: Signal,
        val msisdn: String,
        val email: String,
        val msisdnValidationStatus: ValidatorStatus,
        val emailValidationStatus: ValidatorStatus,
    )
}
