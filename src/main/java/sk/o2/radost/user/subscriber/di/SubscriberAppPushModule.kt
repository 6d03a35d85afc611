package sk.o2.radost.user.subscriber.di

import dagger.Module
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoSet
import dev.zacsweers.metro.Provides
import sk.o2.push.router.processor.PushMessageProcessorEntry

/**
 * The subscriber part's push processor entries, beside SubscriberAppModule (they
 * throw; the processors are registered in sk.o2.push.di.PushProcessorsModule).
 */
@Module
@ContributesTo(AppScope::class)
public object SubscriberAppPushModule {
  @Provides
  @IntoSet
  public fun provideCorrelatedSubscriberRefreshPushMessageProcessor(): PushMessageProcessorEntry<*> {
    throw NullPointerException()
  }

  @Provides
  @IntoSet
  public fun providePortInUnlockMessageProcessor(): PushMessageProcessorEntry<*> {
    throw NullPointerException()
  }

}
