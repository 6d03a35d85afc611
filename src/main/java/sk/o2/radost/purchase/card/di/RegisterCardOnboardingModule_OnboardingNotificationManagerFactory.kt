/*
 * Supplies OnboardingRegisteredCardChangeNotifier through a Dagger Factory that needs no
 * dependencies, and the companion holds one shared factory object.
 */
package sk.o2.radost.purchase.card.di

import dagger.internal.Factory
import sk.o2.radost.onboarding.OnboardingRegisteredCardChangeNotifier

public class RegisterCardOnboardingModule_OnboardingNotificationManagerFactory :
    Factory<OnboardingRegisteredCardChangeNotifier> {
  /**
   * Every call constructs a fresh notifier, so sharing INSTANCE does not share notifiers.
   */
  override fun get(): OnboardingRegisteredCardChangeNotifier = OnboardingRegisteredCardChangeNotifier()

  public companion object {
    @JvmField
    public val INSTANCE: RegisterCardOnboardingModule_OnboardingNotificationManagerFactory =
        RegisterCardOnboardingModule_OnboardingNotificationManagerFactory()
  }
}
