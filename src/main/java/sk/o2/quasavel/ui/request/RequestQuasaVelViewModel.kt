/*
 * Backs the screen that asks the user for the call blocking role. While setup's collection runs,
 * each Enabled, Disabled or Ineligible state from QuasaVel calls requestRole on the navigator.
 * requestRole and cancel handle the user's two answers.
 */
package sk.o2.quasavel.ui.request

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

import sk.o2.analytics.Analytics
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.quasavel.QuasaVel
import sk.o2.quasavel.ui.CallBlockRoleRequester
import sk.o2.dispatcherprovider.DispatcherProviderImpl

class RequestQuasaVelViewModel(
    dispatcherProvider: DispatcherProviderImpl,
    val quasaVel: QuasaVel,
    private val roleRequester: CallBlockRoleRequester,
    val controller: RequestQuasaVelNavigator,
    val analytics: Analytics
) : BaseViewModel<RequestQuasaVelViewModel.State>(State, dispatcherProvider) {
    override fun setup() {
        scope.launch {
            quasaVel.state
                .filter { it is QuasaVel.State.Enabled || it == QuasaVel.State.Disabled || it == QuasaVel.State.Ineligible }
                .collect {
                    // This runs for every matching state the flow emits, not only the first one.
                    controller.requestRole()
                }
        }
    }

    fun requestRole() {
        roleRequester.requestRole()
    }

    /** Declining leaves the blocker off (the state change then closes the screen). */
    fun cancel() {
        quasaVel.deactivate()
    }

    data object State
}
