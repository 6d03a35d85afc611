package sk.o2.radost.login.user

import kotlinx.coroutines.launch
import sk.o2.auth.AuthRepository
import sk.o2.auth.uiflow.login.LoginFlowLauncher
import sk.o2.base.Signal
import sk.o2.base.Success
import sk.o2.base.di.Graphs
import sk.o2.base.ext.resultOf
import sk.o2.base.ext.signalOf
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.base.ui.controllerRegistry
import sk.o2.radost.login.user.UserLoginViewModel.State
import sk.o2.radost.user.subscriber.LoadedSubscriber
import sk.o2.subscriber.SubscriberDao

class UserLoginViewModel(
    state: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val userName: String,
    private val authRepository: AuthRepository,
    private val portInPromptsHelper: PortInPromptsHelper,
    private val controller: UserLoginController,
    private val loginFlowLauncher: LoginFlowLauncher,
    private val subscriberDao: SubscriberDao,
) : BaseViewModel<State>(state, dispatcherProvider) {

    data class State(val loginSignal: Signal<Boolean>)

    override fun setup() {
        scope.launch {
            signalOf(::login).collect { signal ->
                if (signal is Success<Boolean>) {
                    // login() returns false when the port-in prompt should be shown instead of the
                    // main screen (the prompt's first time for a line activated in the last 30 days).
                    if (!signal.value) {
                        controller.router.setRoot(fadeTransaction(controller.controllerRegistry.providePortInPromptController()))
                    } else {
                        controller.router.setRoot(fadeTransaction(controller.controllerRegistry.provideMainController()))
                    }
                }
                // Runs for every emitted signal, so the state also tracks loading and failure, and
                // is still updated after a success has navigated away.
                reduce(LoginSignalReducer(signal))
            }
        }
    }

    /**
     * Needs to be suspendable, so it can be bridged to [signalOf]
     */
    private suspend fun login(): Boolean {
        authRepository.refreshAccessToken(userName)
        val subscriber = subscriberDao.getSelected()
        // Login continues only for a loaded subscriber that is both default and selected; anything
        // else aborts with an exception.
        if (subscriber !is LoadedSubscriber || !subscriber.isDefault || !subscriber.isSelected) {
            throw IllegalStateException("Should never happen")
        }

        resultOf {
            Graphs.get(ApproverGraph::class).approvalRepository.refresh()
        }

        return portInPromptsHelper.goToMainOrPrompt(subscriber.id, subscriber.activationTimestampMillis)
    }

    fun retryClick() {
        scope.launch {
            loginFlowLauncher.launchFlow()
            // Runs once launchFlow returns; no result of the flow is checked before navigating.
            controller.navigateToMain()
        }
    }

    /**
     * The error screen's other way out: ends the session and returns to the intro (the app's
     * logged-out reset leaves a login screen in place, and a failed login stored no user).
     */
    fun logout() {
        scope.launch {
            resultOf { authRepository.logoutUser(reason = "login failed", sendLogoutRequest = true) }
            controller.router.setRoot(fadeTransaction(controller.controllerRegistry.provideIntroController()))
        }
    }
}
