/*
 * Backs the screen shown after an eSIM purchase. setup keeps the phone number and PUK code in
 * State in step with the onboarding flow repository. loginClicked checks whether the eSIM is
 * activated. If it is, it starts the login flow and logs out of onboarding when that flow reports
 * true. If it is not, it shows a dialog picked by the failure, with isProcessing set around the
 * whole attempt.
 */
package sk.o2.radost.onboarding.esim.purchase.done

import kotlinx.coroutines.launch
import sk.o2.auth.uiflow.login.LoginFlowLauncher
import sk.o2.base.NotOk
import sk.o2.base.Ok
import sk.o2.base.ext.resultOf
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.clipboard.AndroidClipboardHelper
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.msisdn.Msisdn
import sk.o2.radost.ui.esim.dialog.notactivatedyet.EsimNotActivatedYetDialogController
import sk.o2.radost.EsimPurchaseActivatorImpl
import sk.o2.radost.auth.OnboardingLogouter
import sk.o2.radost.onboarding.OnboardingFlowRepository
import sk.o2.radost.onboarding.asEsim
import sk.o2.radost.onboarding.data.EsimNotActivatedYetException
import sk.o2.radost.onboarding.esim.manualinstallation.done.DoneErrorDialogFactory

class EsimPurchaseDoneViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val loginFlowLauncher: LoginFlowLauncher,
    private val onboardingFlowRepository: OnboardingFlowRepository,
    private val esimPurchaseActivator: EsimPurchaseActivatorImpl,
    private val onboardingLogouter: OnboardingLogouter,
    val clipboardHelper: AndroidClipboardHelper,
    private val controller: EsimPurchaseDoneController
) : BaseViewModel<EsimPurchaseDoneViewModel.State>(initialState, dispatcherProvider) {

    override fun setup() {
        scope.launch {
            // A null onboarding state clears both fields, and pukCode stays null unless the state
            // converts to an eSIM one.
            onboardingFlowRepository.state.collect { onboardingState ->
                reduce { it.copy(msisdn = onboardingState?.msisdn, pukCode = onboardingState?.asEsim()?.pukCode?.value) }
            }
        }
    }

    fun loginClicked() {
        scope.launch {
            reduce { it.copy(isProcessing = true) }
            // resultOf turns a thrown activation error into NotOk, so the branches below handle it
            // instead of the coroutine failing.
            when (val activationResult = resultOf { esimPurchaseActivator.checkIsActivated() }) {

                is Ok<*> -> if (loginFlowLauncher.launchFlow()) onboardingLogouter.logout()

                is NotOk -> when (val e = activationResult.throwable) {
                    is EsimNotActivatedYetException -> controller.router.pushDialogOnce("esim_not_activated_yet") {
                        // Other failures go to a separate dialog key, with the throwable handed to
                        // the error dialog factory.
                        EsimNotActivatedYetDialogController()
                    }
                    else -> controller.router.pushDialogOnce("default_error_dialog",
                        DoneErrorDialogFactory(e, 1))
                }
            }
            // This runs after every branch that returns normally, but an exception from launchFlow
            // or logout would skip it.
            reduce { it.copy(isProcessing = false) }
        }
    }

    data class State(val msisdn: Msisdn?, val pukCode: String?, val isProcessing: Boolean)
}
