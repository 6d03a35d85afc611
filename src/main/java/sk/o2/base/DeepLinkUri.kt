/*
 * Read-only view of a deep link's host, path segments and query parameters.
 */
package sk.o2.base

interface DeepLinkUri {
    fun getHost(): String?
    fun getPathSegments(): List<String>
    fun getQueryParameter(key: String): String?
}
