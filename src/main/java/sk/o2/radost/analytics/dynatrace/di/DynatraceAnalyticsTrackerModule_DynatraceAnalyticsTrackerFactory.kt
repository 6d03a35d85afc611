/*
 * Supplies the Analytics.Tracker binding by building two trackers on each get() call. First it
 * obtains one DispatcherProvider and an OnboardingFlowStateDao. Next it builds the
 * sk.o2.analytics.dynatrace tracker from those dispatchers plus the Dynatrace, subscriber DAO,
 * install ID and app visibility sources. It then passes that tracker, the same dispatchers and the
 * DAO to the sk.o2.radost.analytics.dynatrace tracker, which is the instance returned.
 */
package sk.o2.radost.analytics.dynatrace.di

import dagger.internal.Factory
import dagger.internal.Provider
import sk.o2.analytics.Analytics
import sk.o2.analytics.dynatrace.DynatraceAnalyticsTracker
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.dynatrace.di.DynatraceModule_DynatraceFactory
import sk.o2.install.InstallIdProvider
import sk.o2.radost.onboarding.OnboardingFlowStateDao
import sk.o2.radost.onboarding.OnboardingFlowStateDaoImpl_Factory
import sk.o2.subscriber.di.SubscriberAppModule_SubscriberDaoFactory
import sk.o2.sync.AppVisibilityManager

public class DynatraceAnalyticsTrackerModule_DynatraceAnalyticsTrackerFactory(
  private val dispatcherProvider: Provider<DispatcherProvider>,
  private val onboardingFlowStateDao: OnboardingFlowStateDaoImpl_Factory,
  private val dynatrace: DynatraceModule_DynatraceFactory,
  private val subscriberDaoProvider: SubscriberAppModule_SubscriberDaoFactory,
  private val installIdProvider: Provider<InstallIdProvider>,
  private val appVisibilityManager: Provider<AppVisibilityManager>,
) : Factory<Analytics.Tracker> {
  override fun `get`(): Analytics.Tracker {
    // Fetched only once, so the inner and outer trackers share the same DispatcherProvider
    // instance.
    val dispatchers = dispatcherProvider.get()
    val flowStateDao: OnboardingFlowStateDao = onboardingFlowStateDao.get()
    // The generic Dynatrace tracker is wrapped by the app-specific one
    val tracker = DynatraceAnalyticsTracker(
      dispatchers,
      dynatrace.get(),
      subscriberDaoProvider.get(),
      installIdProvider.get(),
      appVisibilityManager.get(),
    )
    // The fully qualified name is needed because the imported DynatraceAnalyticsTracker is the
    // inner class, which shares this simple name.
    return sk.o2.radost.analytics.dynatrace.DynatraceAnalyticsTracker(dispatchers, tracker, flowStateDao)
  }

  public companion object
}
