// Part of the stand-in server (see StubServer.kt): the sign-in service. It serves a plain web login
// page (the page the app opens in a Custom Tab), hands the code back to the app's redirect URI the
// way an OpenID Connect server does (authorization code with PKCE), and answers the token calls
// that follow: code exchange, refresh, client credentials, the install-token login of a purchase
// session (token exchange) and logout. Every token it issues is random and kept in its state; an
// API area asks [bearerUser] / [bearerInstall] whether a call's token is valid, and a purchase area
// lets [endedSession] refuse a token it no longer holds.
package sk.o2.stubserver

import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class AuthArea : StubArea() {
    /** Who may sign in on the web login page: login name to password and the user's id. */
    data class Account(val password: String, val userId: String)

    val accounts: MutableMap<String, Account> = ConcurrentHashMap()

    private class Grant(val userId: String, val codeChallenge: String, val redirectUri: String)

    /** A session: whose it is (a user id, or "install:<id>" for a purchase session). */
    private class Session(val subject: String)

    private val codes = ConcurrentHashMap<String, Grant>()
    private val accessTokens = ConcurrentHashMap<String, Session>()
    private val refreshTokens = ConcurrentHashMap<String, Session>()
    private val installTokens = ConcurrentHashMap<String, String>()

    /** Token calls answered, by grant type (tests read how often a refresh happened). */
    val grants: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    /** Makes every access token issued so far invalid, as if they had expired. */
    fun expireAccessTokens() = accessTokens.clear()

    /** Ends every session on the server's side: their refresh tokens are refused from now on. */
    fun revokeRefreshTokens() = refreshTokens.clear()

    /** The user id of the call's bearer token, or null when it has none or it is not valid. */
    fun bearerUser(call: Call): String? =
        bearer(call)?.subject?.takeUnless { it.startsWith("install:") }

    /** The install id of the call's purchase-session token, or null. */
    fun bearerInstall(call: Call): String? =
        bearer(call)?.subject?.takeIf { it.startsWith("install:") }?.removePrefix("install:")

    /**
     * 401 for a call of a purchase area whose bearer token this service no longer holds (expired,
     * revoked or logged out), as the user areas answer to [bearerUser]; null lets the call go on.
     */
    fun endedSession(call: Call): Reply? =
        AccountArea.unauthorized().takeIf { call.header("Authorization") != null && bearer(call) == null }

    /** The user JWTs handed out for web logins: token → user id. */
    val userJwtTokens = mutableMapOf<String, String>()

    private fun bearer(call: Call): Session? =
        call.header("Authorization")?.removePrefix("Bearer ")?.let { accessTokens[it] }

    override fun Routes.register() {
        get("realms/{realm}/protocol/openid-connect/auth") { call -> loginPage(call.query, error = null) }
        post("realms/{realm}/protocol/openid-connect/auth") { call ->
            val form = form(call.body)
            val account = accounts[form["username"]]
            if (account == null || account.password != form["password"]) {
                return@post loginPage(form, error = "Wrong name or password.")
            }
            val code = random()
            codes[code] = Grant(account.userId, form["code_challenge"].orEmpty(), form["redirect_uri"].orEmpty())
            val location = form["redirect_uri"].orEmpty() + "?code=" + enc(code) + "&state=" + enc(form["state"].orEmpty())
            Reply(302, headers = mapOf("Location" to location))
        }
        post("realms/{realm}/protocol/openid-connect/token") { call ->
            val form = form(call.body)
            val grantType = form["grant_type"].orEmpty()
            grants += grantType
            when (grantType) {
                "authorization_code" -> {
                    val grant = codes.remove(form["code"]) ?: return@post oauthError("invalid_grant")
                    val challenge = s256(form["code_verifier"].orEmpty())
                    if (challenge != grant.codeChallenge || form["redirect_uri"] != grant.redirectUri) {
                        return@post oauthError("invalid_grant")
                    }
                    issue(grant.userId)
                }
                "refresh_token" -> {
                    val session = refreshTokens.remove(form["refresh_token"]) ?: return@post oauthError("invalid_grant")
                    issue(session.subject)
                }
                "client_credentials" -> Reply.json(buildJsonObject { put("access_token", random()) })
                "urn:ietf:params:oauth:grant-type:token-exchange" -> {
                    val installId = installTokens.remove(form["subject_token"]) ?: return@post oauthError("invalid_grant")
                    issue("install:$installId")
                }
                else -> oauthError("unsupported_grant_type")
            }
        }
        post("realms/{realm}/protocol/openid-connect/logout") { call ->
            val session = refreshTokens.remove(form(call.body)["refresh_token"])
            if (session != null) accessTokens.values.removeIf { it === session }
            Reply.status(204)
        }
        post("install/token") { call ->
            val form = form(call.body)
            val installId = form["installId"].orEmpty()
            // The installation key is the one the configuration hands the app.
            val key = server.area<ConfigArea>().values[INSTALLATION_KEY]?.content ?: return@post Reply.json("""{"error":{"errorMessage":"no installation key"}}""", 401)
            if (form["signature"] != hmac(installId, key)) {
                return@post Reply.json("""{"error":{"errorMessage":"bad signature"}}""", 401)
            }
            val token = random()
            installTokens[token] = installId
            Reply.json(buildJsonObject { put("jwt", buildJsonObject { put("userToken", token) }) })
        }
        // UrlAuthorizerImpl's user JWT: one fresh token a call, for the logged-in user only.
        get("api/user/1.0.0/jwt") { call ->
            val userId = bearerUser(call) ?: return@get AccountArea.unauthorized()
            val token = random()
            userJwtTokens[token] = userId
            Reply.json(buildJsonObject { put("token", token) })
        }
        post("device/revoke") { call -> if (bearer(call) != null) Reply.status(204) else Reply.status(401) }
    }

    private fun issue(subject: String): Reply {
        val session = Session(subject)
        val access = random()
        val refresh = random()
        accessTokens[access] = session
        refreshTokens[refresh] = session
        return Reply.json(
            buildJsonObject {
                put("access_token", access)
                put("refresh_token", refresh)
                put("token_type", "Bearer")
            },
        )
    }

    private fun loginPage(params: Map<String, String>, error: String?): Reply {
        val hidden = listOf("redirect_uri", "state", "code_challenge", "client_id")
            .joinToString("") { """<input type="hidden" name="$it" value="${html(params[it].orEmpty())}">""" }
        val body = """
            |<!DOCTYPE html><html><head><meta charset="utf-8"><title>Sign in</title></head><body>
            |<h1>Sign in</h1>${error?.let { "<p>${html(it)}</p>" }.orEmpty()}
            |<form method="post">$hidden
            |<label>Name <input name="username"></label>
            |<label>Password <input name="password" type="password"></label>
            |<button type="submit">Sign in</button>
            |</form></body></html>
        """.trimMargin()
        return Reply(200, body, "text/html; charset=utf-8")
    }

    private fun oauthError(error: String) = Reply.json(buildJsonObject { put("error", JsonPrimitive(error)) }, 400)

    companion object {
        /** The configuration record that holds the installation key. */
        const val INSTALLATION_KEY = "installationKey"

        private fun random() = UUID.randomUUID().toString()

        private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

        private fun html(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;")

        fun form(body: String): Map<String, String> =
            body.split('&').filter { it.isNotEmpty() }.associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            }

        private fun base64Url(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

        private fun s256(verifier: String) =
            base64Url(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII)))

        private fun hmac(value: String, key: String): String {
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(SecretKeySpec(key.toByteArray(Charsets.UTF_8), "HmacSHA256"))
            return base64Url(mac.doFinal(value.toByteArray(Charsets.UTF_8)))
        }
    }
}
