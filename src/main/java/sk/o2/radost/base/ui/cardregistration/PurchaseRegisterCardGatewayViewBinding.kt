/*
 * Binds the WebView with id webView from the given view on construction.
 */
package sk.o2.radost.base.ui.cardregistration

import android.view.View
import android.webkit.WebView
import sk.o2.base.view.ViewBinding

class PurchaseRegisterCardGatewayViewBinding(view: View) : ViewBinding {
    val webView: WebView = view.findViewById(R.id.webView)

}
