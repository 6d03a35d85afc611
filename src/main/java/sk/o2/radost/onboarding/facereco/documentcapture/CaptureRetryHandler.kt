/*
 * Decides what retry means from a snapshot of the current state. A failed capture or an unverified
 * document restarts capturing on the same side, and a failed check is handed to onCheckFailed. Any
 * other state is left as it is.
 */
package sk.o2.radost.onboarding.facereco.documentcapture

import sk.o2.facereco.documentcapture.DocumentCaptureViewModel

internal class CaptureRetryHandler(private val viewModel: DocumentCaptureViewModel) : () -> Unit {
    override fun invoke() {
        val state = viewModel.state.value
        if (state is DocumentCaptureViewModel.State.CapturingFailed) {
            // The reducer ignores its argument and uses the side read from the snapshot above.
            viewModel.dispatch { DocumentCaptureViewModel.State.Capturing(state.documentSide) }
            return
        }
        if (state is DocumentCaptureViewModel.State.Captured) {
            val checkState = state.checkState
            if (checkState is DocumentCaptureViewModel.State.CheckState.Checked.NotVerified) {
                viewModel.dispatch { DocumentCaptureViewModel.State.Capturing(state.documentSide) }
                return
            }
            if (checkState is DocumentCaptureViewModel.State.CheckState.CheckFailed) {
                viewModel.onCheckFailed(state.documentSide, state.captureResult)
            }
        }
    }
}
