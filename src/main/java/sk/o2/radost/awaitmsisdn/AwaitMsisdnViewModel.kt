/*
 * View model for a screen that waits for an msisdn during onboarding. Its State mirrors fields of
 * the onboarding flow's state through a reducer, and the first non-null msisdn it sees is passed
 * back to the flow. The primary action checks the payment card and then asks the repository for
 * the msisdn. The resulting stream drives the isProcessing flag, a state reduction or an error
 * dialog chosen by exception type. The other buttons start deferred card registration or open
 * chat, each in its own coroutine on the view model scope.
 */
package sk.o2.radost.awaitmsisdn

import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Success
import sk.o2.base.Uninitialized
import sk.o2.base.ext.signalOf
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.chat.UnauthorizedChatLauncher
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.msisdn.Msisdn
import sk.o2.radost.base.ui.DefaultErrorDialogController
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.data.MsisdnNotGeneratedYetException
import sk.o2.radost.onboarding.data.OnboardingRepository
import sk.o2.radost.onboarding.data.PaymentCardNotRegisteredYetException
import sk.o2.radost.onboarding.msisdnRetrieved
import sk.o2.radost.onboarding.registerCardDeferredly
import sk.o2.text.Texts

class AwaitMsisdnViewModel(
    state: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val onboardingRepository: OnboardingRepository,
    val controller: AwaitMsisdnController,
    private val chatLauncher: UnauthorizedChatLauncher,
    private val onboardingFlow: OnboardingFlow
) : BaseViewModel<AwaitMsisdnViewModel.State>(state, dispatcherProvider) {

    override fun setup() {
        // This collector runs as long as scope does, so every later onboarding state change is
        // reduced into this view model's state too.
        scope.launch {
            // Only tuid, simSerialNumber and msisdn are copied from onboarding state. isProcessing
            // stays owned by this view model.
            onboardingFlow.state.collect { onBoardingState ->
                reduce(AwaitMsisdnStateReducer(onBoardingState))
            }
        }

        // Hands the first available msisdn over to the onboarding flow, once.
        scope.launch {
            // Reductions from the onboarding collector above and from a Success in primaryClicked
            // both pass through here. States with a null msisdn are skipped, and take(1) ends
            // collection after the first hit, so later msisdn changes are never forwarded.
            state.mapNotNull { it.msisdn }
                .take(1)
                .collect { msisdn ->
                    onboardingFlow.msisdnRetrieved(msisdn)
                }
        }
    }
    /**
     * isProcessing is switched by primaryClicked. The other three fields stay null until a reducer
     * supplies them, and primaryClicked needs tuid and simSerialNumber to be set.
     */
    data class State(
        val isProcessing: Boolean,
        val tuid: String?,
        val simSerialNumber: String?,
        val msisdn: Msisdn?
    )

    fun primaryClicked() {
        /**
         * Without a tuid or a simSerialNumber the click is ignored: no coroutine starts,
         * isProcessing stays unchanged and no dialog appears.
         */
        val tuid = state.value.tuid ?: return
        val simSerialNumber = state.value.simSerialNumber ?: return
        scope.launch {
            signalOf {
                // Runs before the number check. If it throws, the check is skipped and the failure
                // reaches the Fail branch. Its result is not used.
                onboardingRepository.paymentCardRegistered(tuid)

                onboardingRepository.retrieveMsisdn(tuid = tuid, simSerialNumber = simSerialNumber)
            }
                .collect {
                    // Loading and Uninitialized raise isProcessing, while a Success result is
                    // handed to the reducer instead of being copied here.
                    when (it) {
                        is Loading, Uninitialized -> reduce { state -> state.copy(isProcessing = true) }
                        is Success -> reduce(AwaitMsisdnStateReducer(it))
                        is Fail -> {
                            // isProcessing is cleared for every failure before the matching dialog
                            // is pushed.
                            reduce { state -> state.copy(isProcessing = false) }

                            // Each error kind has its own dialog tag, so pushDialogOnce tracks the
                            // three dialogs separately. Any throwable other than the two known
                            // exceptions goes to the general dialog with the error attached.
                            when (val error = it.throwable) {
                                is PaymentCardNotRegisteredYetException -> {
                                    controller.router.pushDialogOnce(CARD_NOT_REGISTERED_ERROR_DIALOG_TAG, AwaitMsisdnDialogFactory(1, controller))
                                }
                                is MsisdnNotGeneratedYetException -> {
                                    controller.router.pushDialogOnce(MSISDN_NOT_GENERATED_ERROR_DIALOG_TAG) {
                                        DefaultErrorDialogController(
                                            Texts.getText(R.string.await_msisdn_error_title),
                                            Texts.getText(R.string.await_msisdn_error_body),
                                        )
                                    }
                                }
                                else -> {
                                    controller.router.pushDialogOnce(GENERAL_ERROR_DIALOG_TAG, AwaitMsisdnDialogFactory(0, error))
                                }
                            }
                        }
                    }
                }
        }
    }

    /** The secondary button registers the payment card now (the deferred card registration). */
    fun secondaryClicked() {
        scope.launch { onboardingFlow.registerCardDeferredly() }
    }

    /**
     * Launches the same deferred card registration as secondaryClicked.
     */
    fun registerCard() {
        scope.launch { onboardingFlow.registerCardDeferredly() }
    }

    fun chatClicked() {
        scope.launch { chatLauncher.launchChat() }
    }

    companion object {
        private const val GENERAL_ERROR_DIALOG_TAG = "general_error_dialog"
        private const val MSISDN_NOT_GENERATED_ERROR_DIALOG_TAG = "msisdn_not_generated_error_dialog"
        private const val CARD_NOT_REGISTERED_ERROR_DIALOG_TAG = "card_not_registered_error_dialog"
    }
}
