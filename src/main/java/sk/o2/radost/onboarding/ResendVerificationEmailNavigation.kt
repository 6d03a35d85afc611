package sk.o2.radost.onboarding

/**
 * Opens the e-mail verification screen. It holds no state, so one shared instance serves every call.
 */
internal object ResendVerificationEmailNavigation : (OnboardingNavigator) -> Unit {
  override fun invoke(navigator: OnboardingNavigator) {
    navigator.openPurchaseOrderCreatedVerifyEmail()
  }
}
