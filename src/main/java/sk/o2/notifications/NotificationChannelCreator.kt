/*
 * Creates a high-importance notification channel with lights and vibration enabled.
 */
package sk.o2.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat

fun createChannel(compat: NotificationManagerCompat, channelId: String, channelName: String, channelDesc: String) {
    // Channels only exist from API 26, and an existing id is left alone, so repeated calls never
    // overwrite a channel's settings.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || compat.getNotificationChannel(channelId) != null) {
        return
    }

    NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH).apply {
        description = channelDesc
        enableLights(true)
        enableVibration(true)
        compat.createNotificationChannel(this)
    }
}
