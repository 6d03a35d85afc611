/*
 * Looks up the barcode scanner screen's views and routes user actions and camera frames to a
 * single Listener. Both the toolbar navigation and the action button call onNavigateBack. Camera
 * frames reach processImage through BarcodeAnalyzer. Scan results are delivered through
 * onBarcodeScanned when the state-change animation ends.
 */
package sk.o2.radost.order.barcodescanner

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.camera.core.ImageProxy
import androidx.camera.view.PreviewView
import sk.o2.base.view.ViewBinding
import sk.o2.radost.base.ui.SimpleToolbar
import sk.o2.radost.onboarding.view.CameraOverlayProperties
import sk.o2.radost.onboarding.view.CameraOverlayView

class BarcodeScannerViewBinding(
    view: View,
    val controller: BarcodeScannerController,
    val listener: Listener,
) : ViewBinding {
    val toolbar: SimpleToolbar = view.findViewById(R.id.toolbar)
    val previewView: PreviewView = view.findViewById(R.id.code_reader)
    val cameraOverlay: CameraOverlayView = view.findViewById(R.id.camera_overlay)
    val scanFrame: View = view.findViewById(R.id.scan_frame)
    val statusText: TextView = view.findViewById(R.id.status)
    val actionButton: Button = view.findViewById(R.id.action_button)

    /**
     * processImage runs on whatever executor the image analysis uses, not necessarily the main
     * thread.
     */
    interface Listener {
        fun onNavigateBack()
        fun onBarcodeScanned(number: String)
        fun processImage(image: ImageProxy, overlayProperties: CameraOverlayProperties)
    }

    /**
     * The click handlers are wired as soon as the binding is built, so the listener must be usable
     * at that point.
     */
    init {
        toolbar.setNavigationOnClickListener { listener.onNavigateBack() }
        actionButton.setOnClickListener { listener.onNavigateBack() }
    }
}
