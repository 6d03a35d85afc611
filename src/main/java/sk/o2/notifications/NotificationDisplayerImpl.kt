/*
 * Posts and cancels notifications on the channel named in NotificationConfig. The channel is
 * created once, when the class is constructed. show builds a notification whose tap opens
 * MainActivity, carrying the optional URL as intent data. cancel uses the same id to remove it.
 */
package sk.o2.notifications

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import sk.o2.radost.MainActivity

@ContributesBinding(AppScope::class)
@Inject
class NotificationDisplayerImpl(
    val context: Context,
    val config: NotificationConfig
) : NotificationDisplayer {

    /**
     * Declared before init because Kotlin runs property initializers and init blocks in order, and
     * init needs this manager.
     */
    val notificationManager = NotificationManagerCompat.from(context)

    init {
        createChannel(notificationManager, config.channelId, config.title, config.description)
    }

    override fun show(title: String, id: Int, desc: String, url: String?) {

        NotificationCompat.Builder(context, config.channelId)
            .setContentTitle(title)
            .setContentText(desc)
            .setStyle(NotificationCompat.BigTextStyle().bigText(desc))
            .addOnClickIntent(id, url)
            .apply {
                setSmallIcon(config.icon)
                setColor(config.color)
                // The notification is removed from the shade once the user taps it.
                setAutoCancel(true)
                // Defaults and priority are applied only below API 26; later the channel sets them.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    setDefaults(Notification.DEFAULT_ALL)
                    setPriority(NotificationCompat.PRIORITY_DEFAULT)
                }
            }.build().let {
                // Posting again with an existing id replaces that notification rather than adding
                // a second one.
                notificationManager.notify(id, it)
            }
    }

    private fun NotificationCompat.Builder.addOnClickIntent(id: Int, url: String?): NotificationCompat.Builder {
        val intent = Intent(context, MainActivity::class.java).apply {
            // With a null url the intent carries no data URI.
            url?.let { data = Uri.parse(it) }
        }

        // The notification id doubles as the request code, which keeps pending intents for
        // different notifications apart. FLAG_UPDATE_CURRENT refreshes a matching existing one.
        PendingIntent.getActivity(
            context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        ).let { setContentIntent(it) }

        return this
    }

    override fun cancel(id: Int) {
        notificationManager.cancel(id)
    }
}
