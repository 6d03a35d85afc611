package sk.o2.auth

import sk.o2.url.Url

/** Turns a web URL into one that opens with the logged-in user's session (UrlAuthorizerImpl). */
interface UrlAuthorizer {
    suspend fun authorizeUrl(url: Url): Url
}
