/*
 * Empty marker interface with no members, extended by DashboardNavigator.
 */
package sk.o2.radost.user.dashboard

interface InitialPopupNavigator
