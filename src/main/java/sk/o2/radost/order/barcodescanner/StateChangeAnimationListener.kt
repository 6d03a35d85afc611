/*
 * Reports the scanned SIM serial number to the listener once the state-change animation finishes.
 */
package sk.o2.radost.order.barcodescanner

import android.animation.Animator

class StateChangeAnimationListener(
    private val binding: BarcodeScannerViewBinding,
    private val state: BarcodeScannerViewModel.State,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {
        binding.listener.onBarcodeScanned(state.scannedSimSerialNumber)
    }
    /**
     * Cancelling does not report the result, although Android also calls onAnimationEnd after a
     * cancel.
     */
    override fun onAnimationCancel(animator: Animator) {}
}
