/*
 * Cancel-button click handler that has the controller push its exit dialog.
 */
package sk.o2.radost.onboarding.facereco.livenesscheckinstructions

class ExitScreenAction(
    val viewModel: LivenessCheckInstructionsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.controller.exitScreen()
    }
}
