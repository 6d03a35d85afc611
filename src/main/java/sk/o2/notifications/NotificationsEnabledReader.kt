package sk.o2.notifications

import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import sk.o2.sync.AppVisibilityManager

/** Whether the system lets the app show its notifications. */
interface NotificationsEnabledReader {
    fun notificationsEnabled(): Flow<Boolean>
}

/**
 * The user changes the setting in the system's settings, outside the app, so it is read again each
 * time the app comes to the foreground: notifications must be on for the app and for its channel.
 */
class NotificationsEnabledReaderImpl(
    private val appVisibilityManager: AppVisibilityManager,
    private val notificationManager: NotificationManagerCompat,
    private val config: NotificationConfig,
) : NotificationsEnabledReader {
    override fun notificationsEnabled(): Flow<Boolean> =
        appVisibilityManager.visibility()
            .filter { it }
            .map {
                notificationManager.areNotificationsEnabled() &&
                    notificationManager.getNotificationChannel(config.channelId)
                        ?.let { it.importance != NotificationManagerCompat.IMPORTANCE_NONE } ?: true
            }
            .distinctUntilChanged()
}
