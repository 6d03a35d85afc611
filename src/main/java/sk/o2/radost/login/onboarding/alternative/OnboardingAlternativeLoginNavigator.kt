/*
 * Empty marker interface that the alternative login controller implements.
 */
package sk.o2.radost.login.onboarding.alternative

interface OnboardingAlternativeLoginNavigator
