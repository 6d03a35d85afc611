package sk.o2.quasavel.ui.fixrequest

import sk.o2.analytics.Analytics
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.quasavel.QuasaVel
import sk.o2.quasavel.ui.CallBlockRoleRequester

/** The repair screen of a blocker that is on but lost its role: ask for the role again, or not. */
class FixRequestQuasaVelViewModel(
    dispatcherProvider: DispatcherProviderImpl,
    val quasaVel: QuasaVel,
    private val callBlockRoleRequester: CallBlockRoleRequester,
    val navigator: FixRequestQuasaVelNavigator,
    val analytics: Analytics,
) : BaseViewModel<FixRequestQuasaVelViewModel.State>(State, dispatcherProvider) {

    fun onPrimaryActionClick() {
        callBlockRoleRequester.requestRole()
    }

    /** Declining counts as the back press does: tracked, reported as a denial, screen left. */
    fun onSecondaryActionClick() {
        analytics.trackEvent("call_blocker_activation") { put("action", "fix_role_cancelled") }
        quasaVel.onRoleDenied()
        navigator.requestCallBlockRole()
    }

    data object State
}
