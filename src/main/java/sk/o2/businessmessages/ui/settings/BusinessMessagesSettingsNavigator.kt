package sk.o2.businessmessages.ui.settings

/** Leaves the notification settings (BusinessMessagesSettingsController pops itself). */
interface BusinessMessagesSettingsNavigator {
    fun navigateBack()
}
