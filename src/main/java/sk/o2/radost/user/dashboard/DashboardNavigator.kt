/*
 * Marker interface that adds no members to InitialPopupNavigator; DashboardController implements
 * it.
 */
package sk.o2.radost.user.dashboard

interface DashboardNavigator : InitialPopupNavigator
