/*
 * Shows the marketing terms as a web page inside a bottom sheet dialog. The base controller
 * inflates the layout, builds the view binding from the dialog and builds the view model from
 * MarketingTermsDialogControllerGraph, and this class wires the two together. The view model's
 * state stream decides what the WebView loads. A WebViewClient toggles the progress bar around
 * each page load.
 */
package sk.o2.radost.marketingterms

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isGone
import androidx.core.view.isVisible
import kotlinx.coroutines.launch
import sk.o2.base.android.ReusableMainScope
import sk.o2.conductor.BaseCustomBottomSheetController
import sk.o2.radost.marketingterms.di.MarketingTermsDialogControllerGraph

class MarketingTermsDialogController :
    BaseCustomBottomSheetController<
        MarketingTermsDialogControllerGraph,
        MarketingTermsDialogViewBinding,
        MarketingTermsDialogViewModel>() {

  override val layoutId = R.layout.view_marketing_terms_dialog

  override val parentGraphClass = MarketingTermsDialogControllerGraph::class

  override fun createBinding(dialog: Dialog) =
      MarketingTermsDialogViewBinding(dialog)

  /**
   * Starts with a null URL, so nothing loads until the repository emits one.
   */
  override fun createViewModel(graph: MarketingTermsDialogControllerGraph): MarketingTermsDialogViewModel {
    val factory = graph.marketingTermsDialogViewModelFactory
    return MarketingTermsDialogViewModel(
        initialState = MarketingTermsDialogViewModel.State(null),
        dispatcherProvider = factory.dispatcherProvider,
        urlsRepository = factory.urlsRepository)
  }

  override fun bindViewModel(
      activity: Activity,
      binding: MarketingTermsDialogViewBinding,
      model: MarketingTermsDialogViewModel,
      reusableScope: ReusableMainScope
  ) {
    reusableScope.launch {
      // Each state that carries a URL triggers a load. A null URL leaves the web view untouched.
      model.state.collect { state ->
        state.marketingTermsUrl?.let { binding.webView.loadUrl(it.value) }
      }
    }
  }

  override fun bindViewBinding(
      activity: Activity,
      binding: MarketingTermsDialogViewBinding,
      model: MarketingTermsDialogViewModel
  ) {
    // Shows the progress bar while a page is loading.
    binding.webView.webViewClient =
        object : WebViewClient() {
          // Hides the bar when loading ends, pairing with onPageStarted below.
          override fun onPageFinished(view: WebView?, url: String?) {
            binding.progressBar.isGone = true
          }

          override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            binding.progressBar.isVisible = true
          }
        }
  }
}
