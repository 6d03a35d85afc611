package sk.o2.radost.user.subscriber.di

import dagger.Module
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoSet
import dev.zacsweers.metro.Provides
import sk.o2.complex.LoadedSubscriberMapper
import sk.o2.push.router.processor.PushMessageProcessorEntry
import sk.o2.radost.user.subscriber.LoadedSubscriberMapperImpl

/**
 * The subscriber part's mapper and push processors (moved out of SubscriberAppModule, whose
 * database bindings build before these do).
 */
@Module
@ContributesTo(AppScope::class)
public object SubscriberAppPushModule {
  /**
   * The mapper has no dependencies, and with no scope shown each injection gets a new instance.
   */
  @Provides
  public fun provideLoadedSubscriberMapper(): LoadedSubscriberMapper =
      LoadedSubscriberMapperImpl()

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
