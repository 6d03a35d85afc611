/*
 * Empty marker interface that the assisted login controller implements.
 */
package sk.o2.radost.login.onboarding.assisted

interface OnboardingAssistedLoginNavigator
