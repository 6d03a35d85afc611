/*
 * Holds the views of the verification-fail layout, each found by id once at construction: the
 * document and selfie photos, the retry and cancel buttons, the toolbar, and the title, subtitle
 * and advice texts. VerificationFailController sets its texts, listeners and images through these
 * fields.
 */
package sk.o2.verification

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import sk.o2.base.ui.ViewBinding
import sk.o2.radost.base.ui.curvedviews.CurvedCenterProgressToolbar

class VerificationFailViewBinding(view: View) : ViewBinding {
    val documentPhoto: ImageView = view.findViewById(R.id.documentPhoto)
    val selfiePhoto: ImageView = view.findViewById(R.id.selfiePhoto)
    val retryButton: MaterialButton = view.findViewById(R.id.retryButton)
    val cancelButton: MaterialButton = view.findViewById(R.id.cancelButton)
    val toolbar: CurvedCenterProgressToolbar = view.findViewById(R.id.toolbar)
    val titleTextView: TextView = view.findViewById(R.id.titleTextView)
    val subtitleTextView: TextView = view.findViewById(R.id.subtitleTextView)
    val contentTextView: TextView = view.findViewById(R.id.contentTextView)
}
