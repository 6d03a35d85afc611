/*
 * Opens the trial screen from the dashboard's notification, using the navigator of the dashboard
 * view model found through the binding's listener.
 */
package sk.o2.radost.user.dashboard

import sk.o2.radost.base.ui.controllerFactory
import sk.o2.radost.base.ui.toTransaction

internal class TrialNotificationAction(private val binding: NotificationsViewBinding) : () -> Unit {
    override fun invoke() {
        val navigator = binding.controller
            .dashboardController
            .requireViewModel<DashboardViewModel>()
            .navigator
        // If the navigator has no parent controller, or that controller has no router, the safe
        // calls skip the whole step, so no trial controller or transaction is created.
        navigator.parentController?.router?.z(navigator.controllerFactory().createTrialController().toTransaction())
    }
}
