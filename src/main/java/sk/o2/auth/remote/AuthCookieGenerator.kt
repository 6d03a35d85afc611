package sk.o2.auth.remote

import dev.zacsweers.metro.Inject

/**
 * Cookies that the login URL carries as query parameters, so the web login joins the app's
 * analytics session. The analytics agent that would hold that session is not in this app, so
 * there are none.
 */
@Inject
class AuthCookieGenerator {
    fun generate(): List<Cookie>? = null

    data class Cookie(val name: String, val value: String)
}
