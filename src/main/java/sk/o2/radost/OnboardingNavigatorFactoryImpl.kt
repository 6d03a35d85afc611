/*
 * Implements OnboardingNavigator.Factory, with no members of its own.
 */
package sk.o2.radost

import sk.o2.radost.onboarding.OnboardingNavigator

class OnboardingNavigatorFactoryImpl : OnboardingNavigator.Factory
