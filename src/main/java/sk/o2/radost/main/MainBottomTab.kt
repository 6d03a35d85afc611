package sk.o2.radost.main

import androidx.annotation.IdRes

/**
 * Each tab is tied to its bottom navigation menu item through id.
 */
enum class MainBottomTab(
    @IdRes val id: Int,
) {
    DASHBOARD(R.id.action_dashboard),
    PAYMENTS(R.id.action_payments),
    MESSAGES(R.id.action_business_messages),
    SETTINGS(R.id.action_other),
}
