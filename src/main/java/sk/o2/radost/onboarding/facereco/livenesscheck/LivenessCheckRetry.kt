/*
 * Picks what retry does from the current state. Loading, checking and verified states ignore it,
 * failures and a NotVerified result restart the flow, and CheckFailed reruns the check on the
 * segments already captured.
 */
package sk.o2.radost.onboarding.facereco.livenesscheck

import sk.o2.facereco.livenesscheck.LivenessCheckViewModel

class LivenessCheckRetry(private val receiver: LivenessCheckViewModel) : Function0<Unit> {
    override fun invoke(): Unit {
        val stateValue = receiver.state.value
        when (stateValue) {
            LivenessCheckViewModel.State.PathLoading -> {}
            is LivenessCheckViewModel.State.PathLoadingFailed -> receiver.restart()
            is LivenessCheckViewModel.State.SegmentsGenerating -> {}
            LivenessCheckViewModel.State.SegmentsGeneratingFailed -> receiver.restart()
            is LivenessCheckViewModel.State.SegmentsGenerated -> {
                val checkState = stateValue.checkState
                when (checkState) {
                    // Checking and Verified ignore retry, so a check that is running or has passed
                    // is not restarted.
                    LivenessCheckViewModel.State.CheckState.Checking -> {}
                    LivenessCheckViewModel.State.CheckState.Checked.Verified -> {}
                    is LivenessCheckViewModel.State.CheckState.Checked.NotVerified -> receiver.restart()
                    is LivenessCheckViewModel.State.CheckState.CheckFailed -> receiver.checkLiveness(stateValue.segments)
                }
            }
        }
    }
}
