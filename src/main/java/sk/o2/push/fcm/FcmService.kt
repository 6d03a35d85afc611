package sk.o2.push.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import sk.o2.base.di.Graphs
import sk.o2.push.token.PushTokenGraph

/**
 * The app's push service: Firebase Cloud Messaging hands it each data message and each new
 * registration token. FCM's data map is flat (strings only): the message list and flag fields of
 * ApiPushMessage come as JSON text and are read back as JSON here.
 */
class FcmService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val graph = Graphs.get(FcmServiceGraph::class)
        val payload = JsonObject(
            message.data.mapValues { (key, value) ->
                if (key in JSON_FIELDS) {
                    runCatching { Json.parseToJsonElement(value) }.getOrElse { JsonPrimitive(value) }
                } else {
                    JsonPrimitive(value) as JsonElement
                }
            },
        ).toString()
        // FCM calls this on its own worker thread and expects the work done when it returns.
        runBlocking {
            graph.pushMessageRouter.route(message.messageId ?: "", payload)
        }
    }

    override fun onNewToken(token: String) {
        // Sent for the logged-in user; without one there is no account to send it for.
        val graph = Graphs.getOrNull(PushTokenGraph::class) ?: return
        runBlocking {
            graph.pushTokenSender.send(token)
        }
    }

    private companion object {
        val JSON_FIELDS = setOf("actions", "showNotification")
    }
}
