/*
 * Shows the privacy policy in a bottom-sheet dialog that holds a web view. When the binding is
 * created, a WebViewClient is installed that shows or hides the progress bar. After the view
 * attaches, the controller collects the view model state in the view scope and loads every
 * non-null URL.
 */
package sk.o2.radost.purchase.start

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import sk.o2.base.di.ScopableComponent
import sk.o2.base.ui.SavedState
import sk.o2.base.ui.ViewBinding
import sk.o2.base.ui.ViewModel
import sk.o2.base.util.ext.ReusableMainScope
import sk.o2.conductor.BaseCustomBottomSheetController
import sk.o2.radost.R
import sk.o2.radost.purchase.start.di.PurchaseStartControllerParentComponent

class PrivacyPolicyDialogController : BaseCustomBottomSheetController() {

    override val parentComponentClass = PurchaseStartControllerParentComponent::class
    override val layoutResId: Int get() = R.layout.dialog_privacy_policy

    override fun createViewBinding(dialog: Dialog): ViewBinding {
        return PrivacyPolicyDialogViewBinding(dialog)
    }

    override fun createViewModel(component: ScopableComponent, savedState: SavedState?): ViewModel {
        // The parent component must be a PurchaseStartControllerParentComponent, or this cast
        // throws ClassCastException.
        return (component as PurchaseStartControllerParentComponent)
            .purchaseStartControllerComponentFactory.create(this).privacyPolicyDialogViewModel
    }

    override fun onViewAttached(
        activity: Activity,
        viewBinding: ViewBinding,
        viewModel: ViewModel,
        viewScope: ReusableMainScope
    ) {
        // These casts narrow the base-typed arguments. They hold because this controller's own
        // create methods build both objects.
        viewBinding as PrivacyPolicyDialogViewBinding
        viewModel as PrivacyPolicyDialogViewModel
        viewScope.launch {
            viewModel.state.collect { state ->
                state.privacyPolicyUrl?.let {
                    viewBinding.webView.loadUrl(it.value)
                }
            }
        }
    }

    override fun onViewBindingCreated(activity: Activity, viewBinding: ViewBinding, viewModel: ViewModel) {
        viewBinding as PrivacyPolicyDialogViewBinding
        // The client must be in place before any loadUrl call, or the progress bar would not
        // follow the first page.
        viewBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                viewBinding.loadingProgressBar.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                viewBinding.loadingProgressBar.visibility = View.VISIBLE
            }
        }
    }
}
