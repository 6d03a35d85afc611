/*
 * Opens this app's system notification settings page, naming the package through
 * EXTRA_APP_PACKAGE, and starts it through the view model's intent helper; without an application
 * context nothing is opened.
 */
package sk.o2.radost.user.businessmessages.list

import android.content.Intent
import android.provider.Settings

internal class OpenNotificationSettingsAction(private val receiver: BusinessMessagesViewModel) : () -> Unit {
    override fun invoke() {
        with(receiver.intentHelper) {
            controller.applicationContext?.packageName?.let { packageName ->
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                    putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                    // FLAG_ACTIVITY_NEW_TASK lets the intent start from a context that is not an
                    // activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivitySafely(intent)
            }
        }
    }
}
