/*
 * Sends the screen's back action to navigator.observeExit, the same path a system back press
 * takes.
 */
package sk.o2.radost.onboarding.facereco.livenesscheck

import sk.o2.facereco.livenesscheck.LivenessCheckViewModel

class LivenessCheckExitObserver(private val receiver: LivenessCheckViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.navigator.observeExit()
    }
}
