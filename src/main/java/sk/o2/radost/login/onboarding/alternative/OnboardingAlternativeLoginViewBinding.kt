/*
 * Declares an internal binding type that has no members.
 */
package sk.o2.radost.login.onboarding.alternative

import sk.o2.base.view.ViewBinding

internal class OnboardingAlternativeLoginViewBinding : ViewBinding
