/*
 * Sends a new push registration token to the backend with the user scope's HTTP client. The sender
 * is reached through PushTokenGraph, which is contributed to the user scope, so FcmService drops
 * the token when no such graph exists.
 */
package sk.o2.push.token

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.ForScope
import dev.zacsweers.metro.Inject
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import sk.o2.base.di.UserScope
import sk.o2.net.validateBody

/** Registers the app's push token with the backend for the logged-in user. */
interface PushTokenSender {
    suspend fun send(token: String)
}

/**
 * Serialized as a JSON object whose single key is registrationToken.
 */
@Serializable
class SendPushTokenRequest(@SerialName("registrationToken") val pushToken: String)

@ContributesBinding(UserScope::class)
@Inject
class PushTokenSenderImpl(
    @ForScope(UserScope::class) private val httpClient: HttpClient,
) : PushTokenSender {
    override suspend fun send(token: String) {
        // The response goes through validateBody with Unit, so no value is read from it.
        httpClient.post("api/pushToken/1.0.0") {
            contentType(ContentType.Application.Json)
            setBody(SendPushTokenRequest(token))
        }.validateBody<Unit>()
    }
}

@ContributesTo(UserScope::class)
interface PushTokenGraph {
    val pushTokenSender: PushTokenSender
}
