/*
 * Adds an accessor for UpdateOrderPaymentViewModelFactory to the Metro graph for OnboardingScope,
 * so code holding that graph can obtain the factory.
 */
package sk.o2.radost.purchase.order.ui.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
interface UpdateOrderPaymentControllerGraph {

    val updateOrderPaymentViewModelFactory: UpdateOrderPaymentViewModelFactory
}
