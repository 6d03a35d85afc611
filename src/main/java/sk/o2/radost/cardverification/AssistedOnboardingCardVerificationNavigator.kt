package sk.o2.radost.cardverification

/**
 * Memberless interface that the card-verification controller implements.
 */
interface AssistedOnboardingCardVerificationNavigator
