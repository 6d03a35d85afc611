// Part of the stand-in server (see StubServer.kt): the calls the intro screens and the easter egg
// make. Consents given on the intro's consent sheet are kept per category and key; the easter egg's
// promo codes are handed out from a stock per gift until none is left.
package sk.o2.stubserver

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.net.URLDecoder

class IntroArea : StubArea() {
    /** The last status of each consent, by category ("TERMS", "TRACKING") and consent key. */
    val consents = mutableMapOf<String, MutableMap<String, String>>()

    /** How many promo codes of each gift are left. */
    val promoCodeStock = mutableMapOf(
        "RA_EASTEREGG_MERCH_HOODIE" to 10,
        "RA_EASTEREGG_MERCH_TSHIRT" to 10,
        "RA_EASTEREGG_MERCH_BAG" to 10,
    )

    /** The promo codes handed out, in order. */
    val usedPromoCodes = mutableListOf<String>()

    override fun Routes.register() {
        post("api/consents/1.0.0/{category}") { call ->
            val category = call.params["category"]!!.uppercase()
            val changes = call.json().jsonArray.map { element ->
                val change = element.jsonObject
                if (change["category"]?.jsonPrimitive?.content != category) {
                    return@post Reply.json(error("CATEGORY_MISMATCH", "Change is not of category $category"), 400)
                }
                change["key"]!!.jsonPrimitive.content to change["status"]!!.jsonPrimitive.content
            }
            // A request's consents are stored together, so a reader sees all of them or none.
            consents[category] = (consents[category].orEmpty() + changes).toMutableMap()
            Reply.status(204)
        }
        post("api/promos/1.0.0") { call ->
            val form = call.body.split('&').filter { it.isNotEmpty() }.associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            }
            val promoExternalId = form["promoExternalId"]
            val left = promoCodeStock[promoExternalId]
            when {
                promoExternalId == null || left == null ->
                    Reply.json(error("PROMO_CODE_NOT_FOUND", "Unknown promo $promoExternalId"), 404)
                left == 0 ->
                    Reply.json(error("PROMO_CODE_COUNT_EXCEEDED", "No promo code of $promoExternalId left"), 422)
                else -> {
                    promoCodeStock[promoExternalId] = left - 1
                    usedPromoCodes += promoExternalId
                    Reply.status(204)
                }
            }
        }
    }

    private fun error(code: String, message: String) = JsonObject(
        mapOf("error" to JsonObject(mapOf("errorCode" to JsonPrimitive(code), "errorMessage" to JsonPrimitive(message)))),
    )
}
