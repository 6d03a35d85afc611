// Part of the stand-in server (see StubServer.kt): the onboarding purchase calls (contact data,
// e-mail, pre-order checks, the order, SIM and eSIM data, the payment, SIM delivery, call back).
// Every purchase runs under the face recognition transaction id (tuid) in the path. The payment
// card gateway is a billing service: its stand-in registers no card (the payment stays unpaid).
package sk.o2.stubserver

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

class PurchaseArea : StubArea() {

    /** A person as identified from the document of a transaction. */
    data class Person(
        val firstName: String,
        val lastName: String,
        val street: String,
        val streetNumber: String?,
        val city: String,
        val zip: String,
        val country: String,
    )

    class Order(
        val tariffId: String,
        val esim: Boolean,
        val retail: Boolean,
        var simSerialNumber: String?,
        var pukCode: String?,
        var msisdn: String?,
        var paymentId: Long?,
        var status: String = "ORDERHANDLING",
        var open: Boolean = true,
        val esimValidationToken: String? = null,
    )

    class Transaction {
        var person: Person? = null
        var email: String? = null
        var emailVerified = false
        var verificationEmailsSent = 0
        var hasUsedTrial = false
        var order: Order? = null
        var simData: Pair<String, String>? = null
        var assistedToken: Pair<String, String>? = null
    }

    val transactions = mutableMapOf<String, Transaction>()

    /** Personal data of people who may not buy. */
    val blacklistedNames = mutableSetOf<String>()

    /** Cards whose registration the gateway completed, by payment id; the stand-in adds none. */
    val registeredPayments = mutableSetOf<Long>()
    private var nextPaymentId = 1000L

    /**
     * The SIMs sold in shops: serial number to PUK, in the form that the app's scan screen accepts
     * (a four-digit serial, a five-digit PUK).
     */
    val shopSims = mutableMapOf("8942" to "12345", "8943" to "54321")

    val contactData = mutableListOf<Pair<String?, String>>()
    val callBacks = mutableListOf<String>()

    private var nextMsisdn = 940_000_001L
    private var nextSerial = 8_942_101_000_000_000_001L

    private fun tx(call: Call) = transactions.getOrPut(call.params.getValue("tuid")) { Transaction() }

    /** A new number in the national 9-digit form that the app's API models take. */
    private fun newMsisdn() = "${nextMsisdn++}"

    private fun error(status: Int, message: String) =
        Reply.json(buildJsonObject { put("statusCode", status); put("message", message) }, status)

    /** The face check identified this person for [tuid]; called by the identity area or a test. */
    fun identify(tuid: String, person: Person) {
        transactions.getOrPut(tuid) { Transaction() }.person = person
    }

    /** The link in the verification e-mail, as the customer's mail client opens it. */
    fun verifyEmail(tuid: String) {
        transactions.getValue(tuid).emailVerified = true
    }

    /** The purchase's calls run in its session: a token that the sign-in service no longer holds gets 401. */
    override fun refuse(call: Call) = server.area<AuthArea>().endedSession(call)

    override fun Routes.register() {
        // Both the old and the new path form of each call, as EnvironmentConfig picks one.
        fun route(method: String, old: String, new: String?, handler: (Call) -> Reply) {
            listOfNotNull(old, new).forEach {
                when (method) {
                    "GET" -> get(it, handler)
                    "POST" -> post(it, handler)
                    "PUT" -> put(it, handler)
                    "PATCH" -> patch(it, handler)
                }
            }
        }

        route("POST", "api/contactData/1.0.0", "api/callActivity/1.0.0/contactData") { call ->
            val body = call.json().jsonObject
            contactData += body.string("contactMsisdn") to body.getValue("contactEmail").jsonPrimitive.content
            Reply.status(200)
        }

        route("POST", "api/onboarding/updateEmail/1.0.0/{tuid}", "api/onboarding/1.0.0/updateEmail/{tuid}") { call ->
            val tx = tx(call)
            val body = call.json().jsonObject
            val email = body.getValue("email").jsonPrimitive.content
            if (email != tx.email) tx.emailVerified = false
            tx.email = email
            // Saving the e-mail and asking again both send a verification message.
            tx.verificationEmailsSent++
            Reply.status(200)
        }

        route("GET", "api/onboarding/customerProspect/1.0.0/{tuid}", "api/onboarding/1.0.0/customerProspect/{tuid}") { call ->
            val tx = tx(call)
            val person = tx.person
            Reply.json(buildJsonObject {
                put("isActiveCustomer", false)
                put("isProspect", true)
                put("hasUsedRadostTrial", tx.hasUsedTrial)
                put("firstName", person?.firstName)
                put("lastName", person?.lastName)
                put("BPCuRefNo", JsonNull)
                put("isResidential", true)
                put("idCardNumber", JsonNull)
                put("address", person?.address() ?: JsonNull)
                put("BPEmail", tx.email)
                put("BPEmailVerificationStatus", if (tx.emailVerified) "VERIFIED" else "NOT_VERIFIED")
            })
        }

        route("GET", "api/onboarding/blacklistComplex/1.0.0/{tuid}", "api/onboarding/1.0.0/blacklist/{tuid}") { call ->
            val person = tx(call).person
            val blacklisted = person != null && "${person.firstName} ${person.lastName}" in blacklistedNames
            Reply.json(buildJsonObject { put("isOnBlacklist", blacklisted) })
        }

        route("GET", "api/onboarding/idCardData/1.0.0/{tuid}", "api/onboarding/1.0.0/idCardData/{tuid}") { call ->
            val person = tx(call).person ?: return@route error(404, "No identified person")
            Reply.json(buildJsonObject {
                put("firstName", person.firstName)
                put("lastName", person.lastName)
                put("address", person.address())
            })
        }

        route("GET", "api/onboarding/subscriberOrderSearch/1.0.0/{tuid}", "api/onboarding/1.0.0/subscriberOrderSearch/{tuid}") { call ->
            val order = tx(call).order ?: return@route error(404, "No order")
            Reply.json(buildJsonObject {
                put("hasOpenOrder", order.open)
                put("orderStatusSimple", order.status)
                put("retailFlow", order.retail)
                put("simSerialNumber", order.simSerialNumber)
                put("msisdn", order.msisdn)
                put("openTrialOrder", false)
            })
        }

        route("PATCH", "api/onboarding/simData/1.0.0/{tuid}", "api/onboarding/1.0.0/simData/{tuid}") { call ->
            val body = call.json().jsonObject
            val serial = body.getValue("simSerialNumber").jsonPrimitive.content
            val puk = body.getValue("pukCode").jsonPrimitive.content
            val used = transactions.values.any { it.order?.simSerialNumber == serial }
            when {
                used -> error(400, "SIM_CARD_ALREADY_USED")
                shopSims[serial] != puk.trim() -> error(400, "SIM_ICC_PUK_MISMATCH")
                else -> {
                    tx(call).simData = serial to puk
                    Reply.status(200)
                }
            }
        }

        route("POST", "api/onboarding/prepaidActivationOrder/1.0.0/{tuid}", "api/onboarding/1.0.0/prepaidActivationOrder/{tuid}") { call ->
            val tx = tx(call)
            if (tx.order?.open == true) return@route error(409, "An order is already open")
            val body = call.json().jsonObject
            val esim = body["esimOrder"]?.jsonPrimitive?.booleanOrNull ?: false
            val sim = (body["sim"] as? JsonObject)
            val paymentId = body.string("paymentId")?.toLongOrNull()
            val order = Order(
                tariffId = body.getValue("tariffId").jsonPrimitive.content,
                esim = esim,
                retail = sim != null,
                simSerialNumber = sim?.string("simSerialNumber") ?: if (esim) null else "${nextSerial++}",
                pukCode = sim?.string("pukCode"),
                // An eSIM gets its number at once; a shop-bought SIM once the order has its payment (here or later).
                msisdn = if (esim || (sim != null && paymentId != null)) newMsisdn() else null,
                paymentId = paymentId,
                esimValidationToken = if (esim) "esim-${call.params["tuid"]}" else null,
            )
            tx.order = order
            Reply.json(buildJsonObject {
                put("esimValidationToken", order.esimValidationToken)
                put("msisdn", order.msisdn)
            })
        }

        route("POST", "api/onboarding/payment/1.0.0/{tuid}", "api/onboarding/1.0.0/payment/{tuid}") { call ->
            val order = tx(call).order ?: return@route error(404, "No order")
            order.paymentId = call.json().jsonObject.getValue("paymentId").jsonPrimitive.longOrNull
            // A shop-bought SIM gets its number once the order has its payment.
            if (order.retail && order.msisdn == null) order.msisdn = newMsisdn()
            Reply.status(200)
        }

        route("GET", "api/onboarding/payment/1.0.0/{tuid}", "api/onboarding/1.0.0/payment/{tuid}") { call ->
            val paymentId = tx(call).order?.paymentId
            Reply.json(buildJsonObject { put("isRegistered", paymentId != null && paymentId in registeredPayments) })
        }

        post("api/onboarding/registeredCards/authorization/1.0.0") { call ->
            val id = nextPaymentId++
            Reply.json(buildJsonObject {
                put("urlParams", buildJsonObject {
                    put("id", id)
                    put("gatewayUrl", "${server.baseUrl}gateway/registerCard/$id")
                })
            })
        }

        // The card gateway page: a billing service, so its stand-in completes no registration; it
        // declines and sends the browser back to the app through the gateway's failure address.
        get("gateway/registerCard/{id}") { Reply.status(302, mapOf("Location" to GATEWAY_FAILURE_URL)) }

        route("POST", "api/onboarding/resolveMsisdn/1.0.0/{tuid}", "api/onboarding/1.0.0/resolveMsisdn/{tuid}") { call ->
            val order = tx(call).order ?: return@route error(404, "No order")
            val serial = call.json().jsonObject.getValue("simSerialNumber").jsonPrimitive.content
            if (order.simSerialNumber != serial) return@route error(400, "UNKNOWN_SIM")
            val msisdn = order.msisdn ?: return@route error(404, "Number not generated yet")
            // The shop-bought SIM is active once its number is known.
            order.open = false
            Reply.json(buildJsonObject { put("msisdn", msisdn) })
        }

        route("POST", "api/onboarding/confirmSIMDelivery/1.0.0/{tuid}", "api/onboarding/1.0.0/confirmSIMDelivery/{tuid}") { call ->
            val order = tx(call).order ?: return@route error(404, "No order")
            val short = call.json().jsonObject.getValue("simSerialNumShort").jsonPrimitive.content
            val serial = order.simSerialNumber ?: return@route error(404, "No SIM")
            if (!serial.endsWith(short) || short.isEmpty()) return@route error(400, "Wrong SIM number")
            val msisdn = order.msisdn ?: newMsisdn().also { order.msisdn = it }
            // The delivered SIM is activated when the customer confirms it.
            order.open = false
            Reply.json(buildJsonObject { put("msisdn", msisdn) })
        }

        get("api/onboarding/eSimData/1.0.0/{tuid}") { call ->
            val order = tx(call).order ?: return@get error(404, "No order")
            if (!order.esim) return@get error(400, "Not an eSIM order")
            val serial = call.query["simSerialNumber"] ?: return@get error(400, "No SIM serial number")
            if (order.simSerialNumber != null && order.simSerialNumber != serial) return@get error(400, "UNKNOWN_SIM")
            order.simSerialNumber = serial
            val puk = order.pukCode ?: serial.takeLast(8).padStart(8, '0').also { order.pukCode = it }
            Reply.json(buildJsonObject { put("simSerialNumber", serial); put("pukCode", puk) })
        }

        post("api/onboarding/eSimOrderContinue/1.0.0") { call ->
            val body = call.json().jsonObject
            val tx = transactions[body.getValue("facerecoId").jsonPrimitive.content]
            val order = tx?.order ?: return@post error(404, "No order")
            if (order.simSerialNumber != body.string("simSerialNumber") || order.pukCode != body.string("pukCode")) {
                return@post error(400, "SIM_ICC_PUK_MISMATCH")
            }
            // The eSIM profile is reserved for the order, which completes it.
            order.open = false
            Reply.status(200)
        }

        patch("api/ext/transactions/2.0.0/{tuid}") { call ->
            val token = call.query["token"] ?: return@patch error(400, "No token")
            val timestamp = call.query["timestamp"] ?: return@patch error(400, "No timestamp")
            tx(call).assistedToken = token to timestamp
            Reply.status(200)
        }

        listOf("api/callMeBack/1.0.0", "api/callActivity/1.0.0/callMeBack").forEach { path -> post(path) { call ->
            callBacks += call.json().jsonObject.getValue("msisdn").jsonPrimitive.content
            Reply.status(200)
        } }
    }

    private fun Person.address(): JsonElement = buildJsonObject {
        put("street", street)
        put("streetNumber", streetNumber)
        put("city", city)
        put("zip", zip)
        put("country", country)
    }

    companion object {
        /** Where the card gateway sends the browser back to the app when the bank declines the card. */
        const val GATEWAY_FAILURE_URL = "https://radost.example/integracie/failpurchase"
    }
}

/** A text field of a request's JSON, null when it is missing or null. */
internal fun JsonObject.string(name: String): String? =
    (get(name) as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
