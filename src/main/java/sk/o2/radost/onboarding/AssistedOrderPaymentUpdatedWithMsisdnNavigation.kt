package sk.o2.radost.onboarding

/**
 * After a payment update with an msisdn, the user goes to the welcome screen.
 */
internal object AssistedOrderPaymentUpdatedWithMsisdnNavigation : OnboardingNavigator.() -> Unit by({ showWelcome() })
