/*
 * Passes each URL the WebView is about to open, from both the current and the deprecated callback,
 * to urlHandler as a Url and returns its answer unchanged.
 */
package sk.o2.base.view

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import sk.o2.url.Url

class UrlInterceptingWebViewClient(val urlHandler: (Url) -> Boolean) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A true result stops the WebView from loading the URL.
        return urlHandler(Url(request?.url.toString()))
    }

    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // A null URL becomes an empty string.
        return urlHandler(Url(url ?: ""))
    }
}
