/*
 * Looks up the web view and progress bar in the dialog's inflated layout, once, at construction.
 */
package sk.o2.radost.marketingterms

import android.app.Dialog
import android.webkit.WebView
import android.widget.ProgressBar
import sk.o2.base.view.ViewBinding

class MarketingTermsDialogViewBinding(dialog: Dialog) : ViewBinding {
  val webView: WebView = dialog.findViewById(R.id.webView)

  val progressBar: ProgressBar = dialog.findViewById(R.id.progressBar)
}
