package sk.o2.radost.base.ui.cardregistration

import android.os.Bundle
import android.view.View
import com.dynatrace.android.agent.Dynatrace
import sk.o2.base.android.putId
import sk.o2.base.view.UrlInterceptingWebViewClient
import sk.o2.conductor.ViewBindingController
import sk.o2.paymentgateway.PaymentGatewayResult
import sk.o2.paymentgateway.PaymentGatewayResultListener
import sk.o2.url.Url

class RegisterCardGatewayController(args: Bundle): ViewBindingController<PurchaseRegisterCardGatewayViewBinding>(args) {
    /**
     * The URL is stored in args under "url" and read back in onBindingCreated.
     */
    constructor(url: Url): this(Bundle().apply { putId("url", url) })


    /**
     * Back first steps through the page's web history. It only leaves the controller when there is
     * no page to go back to.
     */
    override fun handleBack(): Boolean {
        val binding = binding
        if (binding != null && binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return super.handleBack()

    }

    override val layoutId = R.layout.controller

    override fun createBinding(view: View) =
        PurchaseRegisterCardGatewayViewBinding(view)

    override fun onBindingCreated(
        view: View,
        binding: PurchaseRegisterCardGatewayViewBinding,
        savedViewState: Bundle?
    ) {
        // This throws if the controller was created without a "url" argument.
        val url = Url(args.getString("url") ?: throw IllegalStateException("No url"))
        with (binding) {
            webView.run {
                webViewClient = UrlInterceptingWebViewClient(::onNewLocation)
                // Settings are applied before loadUrl so that the first page already gets them.
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true

                val webUrl = url.value

                // Instrumentation is set up before loadUrl so that the first load is included.
                Dynatrace.instrumentWebView(this)
                loadUrl(webUrl)
            }
        }
    }

    /**
     * Returns true only for the gateway's exact return addresses: close-purchase (the card is
     * registered), fail-purchase (the bank declined it) and error-purchase (the gateway failed). A
     * query string or trailing slash gives false.
     */
    private fun onNewLocation(url: Url): Boolean {
        val result = when(url.value) {
            "https://radost.example/integracie/closepurchase" -> PaymentGatewayResult.Success(url.value)
            "https://radost.example/integracie/failpurchase" -> PaymentGatewayResult.Fail(url.value)
            "https://radost.example/integracie/errorpurchase" -> PaymentGatewayResult.Error(url.value)
            else -> return false
        }
        // The bank page is done: leave it and hand the result to the screen that opened it.
        router.popController(this)
        (targetController as? PaymentGatewayResultListener)?.onResult(result)
        return true
    }
}
