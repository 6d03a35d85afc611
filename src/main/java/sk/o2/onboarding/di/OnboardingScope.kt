package sk.o2.onboarding.di

/**
 * Scope of the onboarding (purchase) graph, sk.o2.radost.auth.di.OnboardingGraph, a child of the
 * app scope.
 */
abstract class OnboardingScope private constructor()
