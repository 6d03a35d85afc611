/*
 * Dagger module, contributed to AppScope, that adds one Analytics.Tracker to the app's set of
 * trackers. The tracker is the onboarding-aware wrapper around the library Dynatrace tracker. The
 * Dynatrace, subscriber, install-id and app-visibility dependencies go only to the wrapped
 * tracker. The onboarding state DAO goes only to the wrapper, and both share one dispatcher
 * provider.
 */
package sk.o2.radost.analytics.dynatrace.di

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import sk.o2.analytics.Analytics
import sk.o2.analytics.dynatrace.DynatraceAnalyticsTracker
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.dynatrace.Dynatrace
import sk.o2.install.InstallIdProvider
import sk.o2.radost.onboarding.OnboardingFlowStateDao
import sk.o2.subscriber.SubscriberDao
import sk.o2.sync.AppVisibilityManager

@Module
@ContributesTo(AppScope::class)
object DynatraceAnalyticsTrackerModule {

  @Provides
  @IntoSet
  fun provideDynatraceAnalyticsTracker(
    dispatcherProvider: DispatcherProvider,
    onboardingFlowStateDao: OnboardingFlowStateDao,
    dynatrace: Dynatrace,
    subscriberDao: SubscriberDao,
    installIdProvider: InstallIdProvider,
    appVisibilityManager: AppVisibilityManager,
  ): Analytics.Tracker =
    sk.o2.radost.analytics.dynatrace.DynatraceAnalyticsTracker(
      dispatcherProvider = dispatcherProvider,
      delegate = DynatraceAnalyticsTracker(
        dispatcherProvider,
        dynatrace,
        subscriberDao,
        installIdProvider,
        appVisibilityManager,
      ),
      onboardingFlowStateDao = onboardingFlowStateDao,
    )

}
