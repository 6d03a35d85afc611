/*
 * Assembles a DorsalinAnalyticsTracker from seven sources. Four are used as they were passed in,
 * and three (subscriber DAO, consent verifier, environment config) are stored as generic
 * Provider<*> properties. No value is cached here, so each dependency lives as long as its own
 * provider keeps it.
 */
package sk.o2.analytics.dorsalin.tracker

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import sk.o2.analytics.dorsalin.tracker.di.DorsalinModule_DorsalinFactory
import sk.o2.base.EnvironmentConfig
import sk.o2.consent.BypassableConsentVerifier
import sk.o2.consent.NonBypassedConsentVerifier_Factory
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.install.InstallIdProvider
import sk.o2.notifications.NotificationConfig
import sk.o2.radost.NotificationConfigImpl_Factory
import sk.o2.subscriber.SubscriberDao
import sk.o2.subscriber.di.SubscriberAppModule_SubscriberDaoFactory

/**
 * Each get() constructs a new DorsalinAnalyticsTracker. The argument order below must match the
 * tracker's constructor.
 */
public class DorsalinAnalyticsTracker_Factory(
  public val dispatcherProvider: Provider<*>,
  public val dorsalin: DorsalinModule_DorsalinFactory,
  public val notificationConfig: NotificationConfigImpl_Factory,
  subscriberDao: SubscriberAppModule_SubscriberDaoFactory,
  public val installIdProvider: Provider<*>,
  consentVerifier: NonBypassedConsentVerifier_Factory,
  environmentConfig: InstanceFactory<*>,
) : Factory<DorsalinAnalyticsTracker> {
  /**
   * Stored under the wider Provider<*> type; the cast in get() restores SubscriberDao.
   */
  public val subscriberDao: Provider<*> = subscriberDao

  public val consentVerifier: Provider<*> = consentVerifier

  /**
   * Backed by an InstanceFactory, which returns the instance it was created with, so every tracker
   * built here shares one EnvironmentConfig.
   */
  public val environmentConfig: Provider<*> = environmentConfig

  /**
   * This DispatcherProvider is the sk.o2.dispatcherprovider type, not the sk.o2.base one cast in
   * the Firebase tracker factory. A mismatched provider fails with ClassCastException before the
   * tracker is constructed.
   */
  override fun `get`(): DorsalinAnalyticsTracker = DorsalinAnalyticsTracker(
    dispatcherProvider.get() as DispatcherProvider,
    dorsalin.`get`() as Dorsalin,
    notificationConfig.`get`() as NotificationConfig,
    subscriberDao.`get`() as SubscriberDao,
    installIdProvider.get() as InstallIdProvider,
    consentVerifier.`get`() as BypassableConsentVerifier,
    environmentConfig.get() as EnvironmentConfig,
  )

  public companion object
}
