/*
 * Declares no members; OnboardingLoginController implements it as a marker type.
 */
package sk.o2.radost.login.onboarding

internal interface OnboardingLoginNavigator
