/*
 * An empty marker interface for the onboarding exit flow; it declares no members.
 */
package sk.o2.radost.onboarding.exit

interface OnboardingExitNavigator
