package sk.o2.radost.purchase.ordercreated.ui.esim.reservation.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

/**
 * Anvil merges this into the OnboardingScope component, which exposes the reservation view model
 * factory from that graph.
 */
@ContributesTo(scope = OnboardingScope::class)
interface EsimReservationControllerParentComponent {
    val esimReservationFactory: EsimReservationViewModelFactory
}
