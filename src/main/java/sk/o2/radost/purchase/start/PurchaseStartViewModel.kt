/*
 * Handles the three actions of the purchase start screen and holds no state. Both start actions
 * first log an order_start analytics event, told apart by its topic. The main start then hands off
 * to the onboarding flow in a coroutine, the alternative one opens a dialog, and close pops the
 * controller from its router.
 */
package sk.o2.radost.purchase.start

import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.startActionClicked

class PurchaseStartViewModel constructor(
    dispatchers: DispatcherProviderImpl,
    val onboardingFlow: OnboardingFlow,
    val analytics: Analytics,

    val controller: PurchaseStartController
) : BaseViewModel<PurchaseStartViewModel.State>(State, dispatchers) {

    fun faceRecoClicked() {
        analytics.trackEvent("order_start") { put("topic", "Let's Go") }

        scope.launch {
            onboardingFlow.startActionClicked()
        }
    }

    fun alternativeStartClicked() {
        analytics.trackEvent("order_start") { put("topic", "Alternative") }

        controller.router.pushDialogOnce("AlternativeStartDialog", PurchaseStartDialogFactory(3, controller))
    }

    fun closeClicked() {
        controller.router.popController(controller)
    }

    // The screen keeps no state of its own.
    object State
}
