/*
 * Records a retail SIM purchase in the state first, then navigates onward.
 */
package sk.o2.radost.onboarding

internal suspend fun OnboardingFlow.retailSimSelected() {
  setState(RetailSimStateUpdate)
  navigate(RetailSimFaceCheckNavigation)
}
