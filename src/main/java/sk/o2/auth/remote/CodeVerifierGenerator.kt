package sk.o2.auth.remote

import android.util.Base64
import dev.zacsweers.metro.Inject
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * PKCE (RFC 7636): a random verifier, and its S256 challenge that goes into the login URL.
 */
@Inject
class CodeVerifierGenerator {
    private val random = SecureRandom()

    fun generate(): CodeVerifier {
        val bytes = ByteArray(32).also(random::nextBytes)
        val verifier = bytes.base64Url()
        val challenge = MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII)).base64Url()
        return CodeVerifier(codeVerifier = verifier, codeChallenge = challenge)
    }

    data class CodeVerifier(
        val codeVerifier: String,
        val codeChallenge: String,
    )
}

internal fun ByteArray.base64Url(): String =
    Base64.encodeToString(this, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
