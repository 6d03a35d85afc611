/*
 * Contributes the NotificationsEnabledReader binding to the app graph, built from the injected
 * context, visibility manager and notification config.
 */
package sk.o2.notifications.di

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provides
import sk.o2.notifications.NotificationConfig
import sk.o2.notifications.NotificationsEnabledReader
import sk.o2.notifications.NotificationsEnabledReaderImpl
import sk.o2.sync.AppVisibilityManager

/** Builds the reader with the system's notification manager (as the Dagger factory of it did). */
@ContributesTo(AppScope::class)
interface NotificationsModule {
    /**
     * NotificationManagerCompat.from wraps the context's notification service. The provider
     * carries no scope annotation, so each injection builds a new reader.
     */
    @Provides
    fun notificationsEnabledReader(
        context: Context,
        appVisibilityManager: AppVisibilityManager,
        config: NotificationConfig,
    ): NotificationsEnabledReader =
        NotificationsEnabledReaderImpl(appVisibilityManager, NotificationManagerCompat.from(context), config)
}
