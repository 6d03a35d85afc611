/*
 * Dagger factory for NotificationsEnabledReader. Each get call resolves the context, the app
 * visibility manager and the notification config from their providers, then wraps the context in a
 * NotificationManagerCompat. It passes the visibility manager, that manager and the config to a
 * new NotificationsEnabledReaderImpl.
 */
package sk.o2.notifications.di

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import sk.o2.notifications.NotificationConfig
import sk.o2.notifications.NotificationsEnabledReader
import sk.o2.notifications.NotificationsEnabledReaderImpl
import sk.o2.radost.NotificationConfigImpl_Factory
import sk.o2.sync.AppVisibilityManager

public class NotificationsModule_NotificationsEnabledReaderFactory(
  context: InstanceFactory<Context>,
  appVisibilityManager: Provider<AppVisibilityManager>,
  config: NotificationConfigImpl_Factory,
) : Factory<NotificationsEnabledReader> {
  /**
   * The constructor arguments are stored under their Provider types, so get only calls
   * Provider.get on each one.
   */
  public val contextProvider: Provider<Context> = context
  public val appVisibilityManagerProvider: Provider<AppVisibilityManager> = appVisibilityManager
  public val configProvider: Provider<out NotificationConfig> = config

  override fun get(): NotificationsEnabledReader {
    val context = contextProvider.get()
    val appVisibilityManager = appVisibilityManagerProvider.get()
    val config = configProvider.get()
    // A fresh NotificationManagerCompat is derived from the context on every call rather than
    // cached.
    val notificationManager = NotificationManagerCompat.from(context)
    return NotificationsEnabledReaderImpl(appVisibilityManager, notificationManager, config)
  }

  public companion object
}
