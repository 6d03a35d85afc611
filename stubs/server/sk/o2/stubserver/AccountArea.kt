// Part of the stand-in server (see StubServer.kt): the logged-in user's account. State: each user's
// party (the user, the customer and the customer's subscribers, numbers in the national 9-digit form)
// and contact (first name, e-mail), which tests and the start command set. The app fetches the party
// after login (GET api/party/1.0.0) with the user's access token; a call without a valid one gets 401,
// as the real backend answers an expired token.
package sk.o2.stubserver

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class AccountArea : StubArea() {
    /** User id to the party JSON the app gets. */
    val parties: MutableMap<String, JsonObject> = ConcurrentHashMap()

    /** A customer's name and their one e-mail address (null: none on file), which every area reads from here. */
    class Contact(var firstName: String, var email: String?)

    /** User id to the user's contact; a user without one is named after their login name. */
    val contacts: MutableMap<String, Contact> = ConcurrentHashMap()

    fun contact(userId: String): Contact = contacts.getOrPut(userId) {
        val username = parties[userId]?.get("user")?.jsonObject?.get("username")?.jsonPrimitive?.content ?: userId
        Contact(username.replaceFirstChar(Char::uppercaseChar), "$username@example.com")
    }

    override fun Routes.register() {
        get("api/party/1.0.0") { call ->
            val userId = server.area<AuthArea>().bearerUser(call) ?: return@get unauthorized()
            parties[userId]?.let { Reply.json(it) } ?: Reply.json("""{"error":{"errorMessage":"no party"}}""", 404)
        }
    }

    companion object {
        fun unauthorized() = Reply.json("""{"error":{"errorMessage":"unauthorized"}}""", 401)

        /** A party whose first subscriber (id to msisdn) is the default one. */
        fun party(userId: String, username: String, customerId: String?, vararg subscribers: Pair<String, String>) =
            buildJsonObject {
                put(
                    "user",
                    buildJsonObject {
                        put("id", userId)
                        put("username", username)
                        put("authenticatedVia", "password")
                        put("roles", JsonArray(listOf(JsonPrimitive("CUSTOMER"))))
                    },
                )
                put("customer", customerId?.let { buildJsonObject { put("id", it); put("segment", "RESIDENT") } } ?: JsonNull)
                put(
                    "subscribers",
                    JsonArray(
                        subscribers.mapIndexed { index, (id, msisdn) ->
                            buildJsonObject {
                                put("id", id)
                                put("msisdn", msisdn)
                                put("isDefault", index == 0)
                                put("permissions", JsonArray(listOf(JsonPrimitive("READ"), JsonPrimitive("WRITE"))))
                            }
                        },
                    ),
                )
            }
    }
}
