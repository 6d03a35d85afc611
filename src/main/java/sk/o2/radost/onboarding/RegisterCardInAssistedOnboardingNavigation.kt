package sk.o2.radost.onboarding

/**
 * In assisted onboarding the card is registered in the usual card step, not deferred.
 */
internal object RegisterCardInAssistedOnboardingNavigation : (OnboardingNavigator) -> Unit {
  override fun invoke(navigator: OnboardingNavigator) {
    navigator.openPurchaseCard(false)
  }
}
