package sk.o2.radost.onboarding

/**
 * Same target as the verified-without-SIM case: the permissions screen.
 */
internal object AssistedOrderPaymentUpdatedWithoutSimNavigation : OnboardingNavigator.() -> Unit by({ showPermissions() })
