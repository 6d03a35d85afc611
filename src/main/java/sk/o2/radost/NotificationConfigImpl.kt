/*
 * Supplies the notification settings used by the notifications module: a theme accent color, a
 * small icon, a channel name and description, and a fixed channel id. The annotations bind it as
 * the app-wide NotificationConfig.
 */
package sk.o2.radost

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import sk.o2.base.android.themeAttrValueInt
import sk.o2.notifications.NotificationConfig

@ContributesBinding(AppScope::class)
@Inject
internal class NotificationConfigImpl(
    context: Context,
) : NotificationConfig {

    /**
     * The context is wrapped in R.style.ApplicationTheme so that darkPurple resolves against that
     * theme, whatever theme the injected context has.
     */
    override val color = ContextThemeWrapper(context, R.style.ApplicationTheme)
        .themeAttrValueInt(R.attr.darkPurple)
    override val icon = R.drawable.radost_ic_notification_small_dorsalin
    override val title = context.getString(R.string.radost_default_notification_channel_name)
    override val description = context.getString(R.string.radost_default_notification_channel_description)
    override val channelId = "radost_dorsalin_push_id"
}
