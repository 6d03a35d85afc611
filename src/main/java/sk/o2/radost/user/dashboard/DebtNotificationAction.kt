/*
 * Navigates to debt payment, resolving the dashboard view model through the notifications
 * binding's listener each time it is invoked.
 */
package sk.o2.radost.user.dashboard

internal class DebtNotificationAction(private val binding: NotificationsViewBinding) : () -> Unit {
    override fun invoke() {
        binding.controller
            .dashboardController
            .requireViewModel<DashboardViewModel>()
            .navigator
            .goToDebtPayment()
    }
}
