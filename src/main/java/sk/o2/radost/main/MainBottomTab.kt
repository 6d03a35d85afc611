package sk.o2.radost.main

import androidx.annotation.IdRes

/**
 * Each tab is tied to one view id resource through intRes.
 */
enum class MainBottomTab(
    @IdRes val intRes: Int,
) {
    DASHBOARD(R.id.dashboardTabItem),
    PAYMENTS(R.id.paymentsTabItem),
    MESSAGES(R.id.messagesTabItem),
    SETTINGS(R.id.settingsTabItem),
}
