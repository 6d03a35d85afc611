/*
 * Contributes an accessor for the eSIM reservation view-model factory to the onboarding-scoped
 * graph.
 */
package sk.o2.radost.purchase.ordercreated.ui.esim.reservation.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
interface EsimReservationControllerGraph {
  val esimReservationViewModelFactory: EsimReservationViewModelFactory
}
