package sk.o2.radost.auth

import sk.o2.scoped.Scoped

/**
 * Ends the onboarding session from a screen; returns at once.
 */
interface OnboardingLogouter : Scoped {
    fun logout()
}
