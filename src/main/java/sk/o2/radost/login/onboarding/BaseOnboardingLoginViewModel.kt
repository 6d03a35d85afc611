/*
 * Runs a login once at setup, and again on request after a failure. Each signal the attempt emits
 * is stored in state. Subclasses supply the login work and the success callback, and setup is
 * final so this launch sequence cannot be overridden.
 */
package sk.o2.radost.login.onboarding

import kotlinx.coroutines.launch
import sk.o2.base.Fail
import sk.o2.base.Signal
import sk.o2.base.Success
import sk.o2.base.Uninitialized
import sk.o2.base.ext.signalOf
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProvider

abstract class BaseOnboardingLoginViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProvider,
) : BaseViewModel<BaseOnboardingLoginViewModel.State>(initialState, dispatcherProvider) {

    data class State(
        val loginSignal: Signal<Unit> = Uninitialized,
    )

    abstract suspend fun performLogin()
    abstract fun onLoginSuccess()

    final override fun setup() {
        scope.launch {
            signalOf { performLogin() }.collect {
                // onLoginSuccess runs before the Success signal is written to state, so its side
                // effects come before observers see success.
                if (it is Success<*>) onLoginSuccess()
                reduce { state -> state.copy(loginSignal = it) }
            }
        }
    }

    fun retryLoginIfFailed() {
        // Retries only when the stored signal is Fail; for any other signal, including
        // Uninitialized or Success, the call does nothing.
        if (state.value.loginSignal is Fail) {
            scope.launch {
                signalOf { performLogin() }.collect {
                    if (it is Success<*>) onLoginSuccess()
                    reduce { state -> state.copy(loginSignal = it) }
                }
            }
        }
    }
}
