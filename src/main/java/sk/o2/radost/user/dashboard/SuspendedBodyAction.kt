/*
 * Navigates to debt payment, resolving the dashboard view model through the dashboard binding's
 * listener each time it is invoked.
 */
package sk.o2.radost.user.dashboard

internal class SuspendedBodyAction(private val binding: DashboardViewBinding) : () -> Unit {
    override fun invoke() {
        binding.controller
            .dashboardController
            .requireViewModel<DashboardViewModel>()
            .navigator
            .goToDebtPayment()
    }
}
