package sk.o2.auth

import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * What the browser in the Custom Tab does with the app's login URL: loads the sign-in page, sends
 * its form, and returns the redirect the page answers with (the app's redirect URI with the code).
 */
object WebLogin {
    private val browser = OkHttpClient.Builder().followRedirects(false).build()

    fun submit(loginUrl: String, username: String, password: String): String {
        val page = browser.newCall(Request.Builder().url(loginUrl).build()).execute().use { it.body.string() }
        check("<form" in page) { "No sign-in form at $loginUrl" }
        val url = loginUrl.toHttpUrl()
        val form = FormBody.Builder()
        listOf("redirect_uri", "state", "code_challenge", "client_id").forEach { name ->
            form.add(name, url.queryParameter(name).orEmpty())
        }
        form.add("username", username).add("password", password)
        val post = Request.Builder().url(url.newBuilder().query(null).build()).post(form.build()).build()
        return browser.newCall(post).execute().use { checkNotNull(it.header("Location")) { "Sign-in refused (${it.code})" } }
    }

    /** The code in the redirect that [submit] returns. */
    fun code(redirect: String): String =
        checkNotNull(redirect.replaceFirst("radost://login", "http://login/").toHttpUrl().queryParameter("code"))
}
