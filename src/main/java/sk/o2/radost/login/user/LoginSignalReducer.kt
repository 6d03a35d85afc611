/*
 * Reducer that ignores the incoming State and returns a new one holding the given login signal.
 */
package sk.o2.radost.login.user

import sk.o2.base.Signal
import sk.o2.radost.login.user.UserLoginViewModel.State

internal class LoginSignalReducer(private val loginSignal: Signal<Boolean>) : (State) -> State {
    override fun invoke(state: State) = State(loginSignal = loginSignal)
}
