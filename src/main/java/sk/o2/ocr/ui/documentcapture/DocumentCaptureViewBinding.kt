/*
 * Looks up the document capture screen's views once from a given root, so callers get typed
 * references instead of repeated lookups.
 */
package sk.o2.ocr.ui.documentcapture

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.camera.view.PreviewView
import sk.o2.base.ui.ViewBinding
import sk.o2.ocr.R
import sk.o2.radost.onboarding.view.CameraOverlayView

class DocumentCaptureViewBinding(view: View) : ViewBinding {

    /**
     * Lookups run at construction, so the view must already contain these IDs.
     */
    val cameraView: PreviewView = view.findViewById(R.id.cameraView)
    val documentPageTextView: TextView = view.findViewById(R.id.documentPageTextView)
    val documentPageDebugTextView: TextView = view.findViewById(R.id.documentPageDebugTextView)
    val documentStatusTextView: TextView = view.findViewById(R.id.documentStatusTextView)
    val documentPlaceholder: CameraOverlayView = view.findViewById(R.id.documentPlaceholder)
    val contentOverlayView: View = view.findViewById(R.id.contentOverlayView)

    /**
     * The title, reason and button lookups search only inside errorContainer's subtree, not the
     * whole root.
     */
    val errorContainer: ViewGroup = view.findViewById(R.id.errorContainer)
    val titleTextView: TextView = errorContainer.findViewById(R.id.titleTextView)
    val reasonTextView: TextView = errorContainer.findViewById(R.id.reasonTextView)
    val retryButton: Button = errorContainer.findViewById(R.id.retryButton)
    val cancelButton: Button = errorContainer.findViewById(R.id.cancelButton)

    /**
     * This ID comes from the sk.o2.radost.base resource class, not this module's R.
     */
    val processingOverlay: View = view.findViewById(sk.o2.radost.base.R.id.processingOverlay)
}
