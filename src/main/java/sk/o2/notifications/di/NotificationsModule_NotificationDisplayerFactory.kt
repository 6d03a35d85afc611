/*
 * Dagger factory that creates a NotificationDisplayerImpl from the app context and a notification
 * config. Both are taken from their providers on every get call.
 */
package sk.o2.notifications.di

import android.content.Context
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import sk.o2.notifications.NotificationConfig
import sk.o2.notifications.NotificationDisplayer
import sk.o2.notifications.NotificationDisplayerImpl
import sk.o2.radost.NotificationConfigImpl_Factory

public class NotificationsModule_NotificationDisplayerFactory(
  context: InstanceFactory<Context>,
  config: NotificationConfigImpl_Factory,
) : Factory<NotificationDisplayer> {
  public val contextProvider: Provider<Context> = context
  /**
   * The out projection lets a provider of a NotificationConfig subtype stand in here, which is how
   * the config factory argument is accepted.
   */
  public val configProvider: Provider<out NotificationConfig> = config

  /**
   * Each call creates a new displayer; it derives its notification manager from the context.
   */
  override fun get(): NotificationDisplayer {
    val context = contextProvider.get()
    val config = configProvider.get()
    return NotificationDisplayerImpl(context, config)
  }

  public companion object
}
