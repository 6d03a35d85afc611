package sk.o2.radost.login.user

import kotlinx.coroutines.launch
import sk.o2.auth.AuthRepository
import sk.o2.auth.uiflow.login.LoginFlowLauncher
import sk.o2.base.Signal
import sk.o2.base.Success
import sk.o2.base.di.Graphs
import sk.o2.base.ext.suspendAsFlow
import sk.o2.base.ext.suspendBlock
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.base.ui.controllerRegistry
import sk.o2.radost.login.user.UserLoginViewModel.State
import sk.o2.radost.user.subscriber.LoadedSubscriber
import sk.o2.radost.user.subscriber.SubscriberDaoImpl

internal class UserLoginViewModel(
    state: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val userName: String,
    private val authRepository: AuthRepository,
    private val portInPromptsHelper: PortInPromptsHelper,
    private val controller: UserLoginController,
    private val loginFlowLauncher: LoginFlowLauncher,
    private val subscriberDao: SubscriberDaoImpl,
) : BaseViewModel<State>(state, dispatcherProvider) {

    data class State(val loginSignal: Signal)

    override fun setup() {
        viewModelScope.launch {
            suspendAsFlow(::login).collect { signal ->
                if (signal is Success) {
                    // login() returns true when the port-in prompt should be shown instead of the
                    // main screen.
                    if (signal.data as Boolean) {
                        controller.E.H(fadeTransaction(controller.controllerRegistry.providePortInPromptController()))
                    } else {
                        controller.E.H(fadeTransaction(controller.controllerRegistry.provideMainController()))
                    }
                }
                // Runs for every emitted signal, so the state also tracks loading and failure, and
                // is still updated after a success has navigated away.
                setState(LoginSignalReducer(signal))
            }
        }
    }

    /**
     * Needs to be suspendable, so it can be bridged to [suspendAsFlow]
     */
    private suspend fun login(): Boolean {
        authRepository.refreshAccessToken(userName)
        val subscriber = subscriberDao.subscriberStore.getSelected()
        // Login continues only for a loaded subscriber that is both default and selected; anything
        // else aborts with an exception.
        if (subscriber !is LoadedSubscriber || !subscriber.isDefault || !subscriber.isSelected) {
            throw IllegalStateException("Should never happen")
        }

        suspendBlock {
            Graphs.get(ApproverGraph::class).approvalRepository.refresh()
        }

        return portInPromptsHelper.goToMainOrPrompt(subscriber.id, subscriber.activationTimestampMillis)
    }

    fun retryClick() {
        viewModelScope.launch {
            loginFlowLauncher.launchFlow()
            // Runs once launchFlow returns; no result of the flow is checked before navigating.
            controller.navigateToMain()
        }
    }
}
