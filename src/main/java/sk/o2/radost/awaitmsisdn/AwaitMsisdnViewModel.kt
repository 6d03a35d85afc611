package sk.o2.radost.awaitmsisdn

import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Success
import sk.o2.base.ext.emitLoadingOnStart
import sk.o2.base.ext.shareInScope
import sk.o2.base.ext.signalFlow
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.chat.UnauthorizedChatLauncher
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.msisdn.Msisdn
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.data.MsisdnNotGeneratedYetException
import sk.o2.radost.onboarding.data.OnboardingRepository
import sk.o2.radost.onboarding.data.PaymentCardNotRegisteredYetException

/**
 * Screen that waits for an msisdn. The primary action checks the order and validation token, and
 * the resulting msisdn is handed to the onboarding flow.
 */
class AwaitMsisdnViewModel(
    state: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val onboardingRepository: OnboardingRepository,
    private val controller: AwaitMsisdnController,
    private val chatLauncher: UnauthorizedChatLauncher,
    private val onboardingFlow: OnboardingFlow
) : BaseViewModel<AwaitMsisdnViewModel.State>(state, dispatcherProvider) {

    override fun setup() {
        val onboardingStates = onboardingFlow.store.observe()
            .shareInScope(scope)
        scope.launch {
            // Only tuid and simSerialNumber are copied from onboarding state. msisdn and
            // isProcessing stay owned by this view model.
            onboardingStates.collect { onBoardingState ->
                reduce { state ->
                    state.copy(
                        tuid = onBoardingState.tuid,
                        simSerialNumber = onBoardingState.simSerialNumber
                    )
                }
            }
        }

        // Hands the first available msisdn over to the onboarding flow, once.
        scope.launch {
            state.mapNotNull { it.msisdn }
                .take(1)
                .collect { msisdn ->
                    onboardingFlow.msisdnAssigned(msisdn)
                }
        }
    }
    data class State(
        val isProcessing: Boolean,
        val tuid: String?,
        val simSerialNumber: String?,
        val msisdn: Msisdn?
    )

    fun primaryClicked(tuid: String, simSerialNumber: String) {
        scope.launch {
            signalFlow {
                // Runs before the token check. If it throws, the check is skipped and the failure
                // reaches the Fail branch. Its result is not used.
                onboardingRepository.fetchOrderState(tuid)

                // As the last expression of the block, its result is the Success value stored as
                // msisdn.
                onboardingRepository.checkValidationToken(tuid = tuid, simSerialNumber = simSerialNumber)
            }
                .emitLoadingOnStart(true)
                .collect {
                    when (it) {
                        is Loading -> reduce { state -> state.copy(isProcessing = true) }
                        is Success -> reduce { state -> state.copy(msisdn = it.value) }
                        is Fail -> {
                            // Only Fail clears isProcessing. Success leaves it true while the
                            // msisdn is handed on.
                            reduce { state -> state.copy(isProcessing = false) }

                            when (val error = it.error) {
                                is PaymentCardNotRegisteredYetException -> {
                                    // Each error kind has its own tag, so repeated failures of one
                                    // kind do not push a second dialog of that kind.
                                    controller.router.pushDialogOnce(CARD_NOT_REGISTERED_ERROR_DIALOG_TAG) {
                                        AwaitMsisdnDialogFactory.PrimaryButtonDialogProvider(
                                            controller,
                                            titleRes = R.string.await_card_error_title,
                                            messageRes = R.string.await_card_error_body,
                                            positiveButtonRes = R.string.await_card_error_cta
                                        )
                                    }
                                }
                                is MsisdnNotGeneratedYetException -> {
                                    controller.router.pushDialogOnce(MSISDN_NOT_GENERATED_ERROR_DIALOG_TAG) {
                                        AwaitMsisdnDialogFactory.PrimaryButtonDialogProvider(
                                            titleRes = R.string.await_msisdn_error_title,
                                            messageRes = R.string.await_msisdn_error_body,
                                            positiveButtonRes = R.string.await_msisdn_error_cta
                                        )
                                    }
                                }
                                else -> {
                                    // Any failure other than the two known exceptions gets the
                                    // standard error dialog.
                                    controller.router.pushDialogOnce(GENERAL_ERROR_DIALOG_TAG) {
                                        AwaitMsisdnDialogFactory.StandardErrorDialogProvider(error)
                                    }
                                }
                            }
                        }
                    }
                }
        }
    }

    fun secondaryClicked() {
        scope.launch { onboardingFlow.secondaryAction() }
    }

    fun registerCard() {
        scope.launch { onboardingFlow.registerCard() }
    }

    fun chatClicked() {
        scope.launch { chatLauncher.launch() }
    }

    companion object {
        private const val GENERAL_ERROR_DIALOG_TAG = "general_error_dialog"
        private const val MSISDN_NOT_GENERATED_ERROR_DIALOG_TAG = "msisdn_not_generated_error_dialog"
        private const val CARD_NOT_REGISTERED_ERROR_DIALOG_TAG = "card_not_registered_error_dialog"
    }
}
