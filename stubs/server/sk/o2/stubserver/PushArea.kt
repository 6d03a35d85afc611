// Part of the stand-in server (see StubServer.kt): the push registration. State: each user's push
// registration tokens, as the app registered them (the push service's address book). Needs the
// user's token.
package sk.o2.stubserver

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class PushArea : StubArea() {
    /** User id to the push tokens registered for that user, oldest first. */
    val tokens: MutableMap<String, MutableList<String>> = ConcurrentHashMap()

    override fun Routes.register() {
        post("api/pushToken/1.0.0") { call ->
            val user = server.area<AuthArea>().bearerUser(call) ?: return@post AccountArea.unauthorized()
            val token = call.json().jsonObject["registrationToken"]?.jsonPrimitive?.content
                ?: return@post Reply.json("""{"error":{"errorMessage":"registrationToken missing"}}""", 400)
            val list = tokens.getOrPut(user) { mutableListOf() }
            if (token !in list) list += token
            Reply.status(204)
        }
    }
}
