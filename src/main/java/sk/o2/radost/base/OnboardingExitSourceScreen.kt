package sk.o2.radost.base

import sk.o2.radost.onboarding.OnboardingFlow

/**
 * The screen the onboarding quit sheet was opened from: the same enum as OnboardingFlow.ExitVia,
 * which the onboarding engine passes to the quit sheet.
 */
typealias OnboardingExitSourceScreen = OnboardingFlow.ExitVia
