/*
 * Forwards the screen's capture action to the view model's capture method.
 */
package sk.o2.radost.onboarding.facereco.livenesscheck

import sk.o2.facereco.livenesscheck.LivenessCheckViewModel

class LivenessCheckCapture(private val receiver: LivenessCheckViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.capture()
    }
}
