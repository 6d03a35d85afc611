package sk.o2.radost.user.dashboard.dialog

/**
 * Empty marker interface implemented by the dialog controller; it declares no members.
 */
interface OverUsageDetailsDialogControllerNavigator
