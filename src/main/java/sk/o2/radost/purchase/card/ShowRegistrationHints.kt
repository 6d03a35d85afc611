/*
 * Pushes the registration hints dialog onto the purchase card controller's router through
 * pushDialogOnce, using the tag card_registration_hints.
 */
package sk.o2.radost.purchase.card

import sk.o2.conductor.util.pushDialogOnce
import sk.o2.radost.purchase.card.dialog.OnboardingCardRegistrationHintsDialogController

internal class ShowRegistrationHints(private val viewModel: PurchaseCardViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.purchaseCardController.router.pushDialogOnce("card_registration_hints") {
            OnboardingCardRegistrationHintsDialogController()
        }
    }
}
