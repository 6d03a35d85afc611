/*
 * Pairs a notifications container with the dashboard's clicks listener for notification actions.
 */
package sk.o2.radost.user.dashboard

import android.view.ViewGroup

internal class NotificationsViewBinding(
    val container: ViewGroup,
    val controller: DashboardViewBinding.ClicksListener
)
