package sk.o2.base.view

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import sk.o2.facereco.facecapture.StateReducer

class UrlInterceptingWebViewClient(val urlHandler: StateReducer) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A true result stops the WebView from loading the URL. The handler must return a Boolean
        // or the cast throws. A null request passes null.
        return urlHandler.invoke(request?.url) as Boolean
    }

    /**
     * Older Android versions call this String overload instead of the request overload.
     */
    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return urlHandler.invoke(Uri.parse(url)) as Boolean
    }
}
