/*
 * Continue-button handler that pushes the liveness check controller with a fade transition onto
 * the instructions controller's router.
 */
package sk.o2.radost.onboarding.facereco.livenesscheckinstructions

import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.onboarding.facereco.livenesscheck.LivenessCheckController

class OpenLivenessCheckAction(
    val viewModel: LivenessCheckInstructionsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.controller.router.pushController(fadeTransaction(LivenessCheckController()))
    }
}
