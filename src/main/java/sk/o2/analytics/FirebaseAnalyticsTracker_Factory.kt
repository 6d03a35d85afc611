/*
 * Builds a FirebaseAnalyticsTracker by taking one value from each of five providers and casting it
 * to the type the tracker's constructor expects. The Firebase and subscriber-DAO sources arrive as
 * concrete module factories and are stored as Provider<*>, so get() reads all five through the
 * same generic interface.
 */
package sk.o2.analytics

import dagger.internal.Factory
import dagger.internal.Provider
import sk.o2.analytics.di.FirebaseAnalyticsTrackerModule_FirebaseAnalyticsFactory
import sk.o2.base.DispatcherProvider
import sk.o2.consent.BypassableConsentVerifier
import sk.o2.consent.NonBypassedConsentVerifier_Factory
import sk.o2.subscriber.SubscriberDao
import sk.o2.subscriber.di.SubscriberAppModule_SubscriberDaoFactory
import sk.o2.sync.AppVisibilityManager

public class FirebaseAnalyticsTracker_Factory(
  public val dispatcherProvider: Provider<*>,
  firebaseAnalytics: FirebaseAnalyticsTrackerModule_FirebaseAnalyticsFactory,
  subscriberDao: SubscriberAppModule_SubscriberDaoFactory,
  public val appVisibilityManager: Provider<*>,
  public val consentVerifier: NonBypassedConsentVerifier_Factory,
) : Factory<FirebaseAnalyticsTracker> {
  public val firebaseAnalytics: Provider<*> = firebaseAnalytics

  public val subscriberDao: Provider<*> = subscriberDao

  /**
   * Each call resolves every dependency again and builds a new tracker, passing arguments in
   * constructor order. A provider that yields another type throws ClassCastException at its cast.
   */
  override fun `get`(): FirebaseAnalyticsTracker = FirebaseAnalyticsTracker(
    dispatcherProvider.get() as DispatcherProvider,
    firebaseAnalytics.`get`() as FirebaseAnalytics,
    subscriberDao.`get`() as SubscriberDao,
    appVisibilityManager.get() as AppVisibilityManager,
    consentVerifier.`get`() as BypassableConsentVerifier,
  )

  public companion object
}
