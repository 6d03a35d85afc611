/*
 * Looks up the dialog's web view and loading progress bar by id once, when the binding is built.
 */
package sk.o2.radost.purchase.start

import android.app.Dialog
import android.webkit.WebView
import android.widget.ProgressBar
import sk.o2.base.ui.ViewBinding
import sk.o2.radost.R

class PrivacyPolicyDialogViewBinding(root: Dialog) : ViewBinding {
    val webView: WebView = root.findViewById(R.id.contentWebView)
    val loadingProgressBar: ProgressBar = root.findViewById(R.id.loadingProgressbar)
}
