/*
 * Wraps an Android Uri as a DeepLinkUri, passing each accessor straight to the Uri and masking the
 * code query value when printed.
 */
package sk.o2.base.util

import android.net.Uri
import sk.o2.base.DeepLinkUri

class AndroidDeeplinkUri(val uri: Uri) : DeepLinkUri {

    override fun getHost(): String? = uri.host

    override fun getPathSegments(): List<String> = uri.pathSegments

    override fun getQueryParameter(key: String): String? = uri.getQueryParameter(key)

    val uriString: String = uri.toString()

    /**
     * Only toString masks the value, while uriString keeps the full text with the code included.
     */
    override fun toString(): String {
        val code = uri.getQueryParameter("code")
        return if (code != null) {
            uriString.replace(code, "*** MASKED ***")
        } else {
            uriString
        }
    }
}
