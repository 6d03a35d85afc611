// Part of the stand-in server (see StubServer.kt): the subscriber's payments and payment card (the
// registered card, its registration at the bank gateway, its consent, payments with it, and the
// payment history, the credit top-up of a number). State: each user's registered cards and payment
// history, which tests and the start command set, the registrations and top-ups started. The bank
// gateway and the card payments are a billing service: the stand-in completes no card registration,
// declines every payment and sends every top-up on to its gateway page, which pays nothing (unpaid),
// unless a test sets [paymentsApproved].
package sk.o2.stubserver

import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class PaymentArea : StubArea() {
    class Card(val id: Long, val maskedCardNumber: String, var consent: String?)

    /** A registration started at the gateway: who, under which consent and request id. */
    class Registration(val paymentId: Long, val userId: String, val consent: String, val clientRequestUniqueId: String)

    /** A payment with the registered card as the app sent it. */
    class Payment(val userId: String, val requestId: String?, val amount: Double, val creditLimitAmount: Double, val accruedRewardAmount: Double)

    /** User id to the user's registered cards (the app shows the first). */
    val cards: MutableMap<String, MutableList<Card>> = ConcurrentHashMap()

    /** User id to the user's payment history, each entry as the API sends it (type, processedAt, amount, ...). */
    val transactions: MutableMap<String, MutableList<JsonObject>> = ConcurrentHashMap()

    val registrations: MutableList<Registration> = CopyOnWriteArrayList()
    val payments: MutableList<Payment> = CopyOnWriteArrayList()

    /** Users whom the backend does not let register a card (it answers 403). */
    val registrationRefused: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** A credit top-up started for a number, under its gateway payment id. */
    class TopUp(val paymentId: Long, val msisdn: String)

    /** A way a top-up can be paid, as the API lists it; cardUse is given for cards only. */
    class TopUpMethod(val id: Long, val name: String, val type: String, val iconUrl: String, val cardUse: String?)

    val topUps: MutableList<TopUp> = CopyOnWriteArrayList()

    /** The top-up payment methods the backend offers (tests and the start command set them). */
    val topUpMethods: MutableList<TopUpMethod> = CopyOnWriteArrayList()

    private val rechargeIds = AtomicLong(700)

    /** False: the billing stand-in declines every payment. Only a test may set it. */
    @Volatile var paymentsApproved: Boolean = false

    private val paymentIds = AtomicLong(5000)

    override fun Routes.register() {
        for (version in listOf("1.0.0", "2.0.0")) {
            val v2 = version == "2.0.0"
            get("api/registeredCards/$version") { call ->
                val userId = server.area<AuthArea>().bearerUser(call) ?: return@get AccountArea.unauthorized()
                Reply.json(cardsOf(userId))
            }
            delete("api/registeredCards/$version") { call ->
                val userId = server.area<AuthArea>().bearerUser(call) ?: return@delete AccountArea.unauthorized()
                val id = call.query["id"]?.toLongOrNull() ?: return@delete error(400, "MISSING_ID")
                if (cards[userId]?.removeIf { it.id == id } != true) return@delete error(404, "CARD_NOT_FOUND")
                Reply.json("{}")
            }
            post(if (v2) "api/registeredCards/2.0.0/authorization" else "api/registeredCards/authorization/1.0.0") { call ->
                val userId = server.area<AuthArea>().bearerUser(call) ?: return@post AccountArea.unauthorized()
                if (userId in registrationRefused) return@post error(403, "CARD_REGISTRATION_UNAVAILABLE")
                val form = formOf(call.body)
                val consent = form["consent"]?.takeIf { it.isNotBlank() } ?: return@post error(400, "MISSING_CONSENT")
                val requestId = form["clientRequestUniqueId"]?.takeIf { it.isNotBlank() } ?: return@post error(400, "MISSING_REQUEST_ID")
                val paymentId = paymentIds.incrementAndGet()
                registrations += Registration(paymentId, userId, consent, requestId)
                Reply.json(
                    buildJsonObject {
                        putJsonObject("urlParams") {
                            put("nextAction", "REDIRECT")
                            put("paymentId", paymentId)
                            put("url", "${server.baseUrl}gateway/registeredCard/$paymentId")
                        }
                    },
                )
            }
            post(if (v2) "api/registeredCards/2.0.0/consent" else "api/registeredCards/consent/1.0.0") { call ->
                val userId = server.area<AuthArea>().bearerUser(call) ?: return@post AccountArea.unauthorized()
                val body = call.json().jsonObject
                val id = body["id"]?.jsonPrimitive?.longOrNull ?: return@post error(400, "MISSING_ID")
                val consent = body["consent"]?.jsonPrimitive?.content?.takeIf { it.isNotBlank() } ?: return@post error(400, "MISSING_CONSENT")
                body["clientRequestUniqueId"]?.jsonPrimitive?.content?.takeIf { it.isNotBlank() } ?: return@post error(400, "MISSING_REQUEST_ID")
                val card = cards[userId]?.firstOrNull { it.id == id } ?: return@post error(404, "CARD_NOT_FOUND")
                card.consent = consent
                Reply.json("{}")
            }
            post(if (v2) "api/registeredCards/2.0.0/silentPayment" else "api/registeredCards/silentPayment/1.0.0") { call ->
                val userId = server.area<AuthArea>().bearerUser(call) ?: return@post AccountArea.unauthorized()
                if (cards[userId].isNullOrEmpty()) return@post error(400, "NO_REGISTERED_CARD")
                if (!paymentsApproved) return@post error(402, "PAYMENT_DECLINED")
                val body = call.json().jsonObject
                fun amount(name: String) = body[name]?.jsonPrimitive?.doubleOrNull ?: 0.0
                payments += Payment(userId, call.header("X-Request-Id"), amount("amount"), amount("creditLimitAmount"), amount("accruedRewardAmount"))
                Reply.json("{}")
            }
        }
        // The bank's card registration page: a billing service, so its stand-in completes none; it
        // declines and returns to the app through the gateway's failure address.
        get("gateway/registeredCard/{paymentId}") { Reply.status(302, mapOf("Location" to PurchaseArea.GATEWAY_FAILURE_URL)) }

        // Credit top-up of any number (no user needed): a new recharge id, its hash, and the methods.
        get("api/topUpPaymentOptions/1.0.0") {
            val rechargeId = rechargeIds.incrementAndGet()
            Reply.json(
                buildJsonObject {
                    putJsonObject("topUpPaymentOptions") {
                        put("rechargeId", rechargeId)
                        put("rechargeHash", sha256("recharge-$rechargeId"))
                        putJsonObject("paymentMethods") {
                            putJsonArray("paymentMethod") {
                                topUpMethods.forEach { method ->
                                    add(
                                        buildJsonObject {
                                            put("id", method.id)
                                            put("name", method.name)
                                            put("paymentMethodType", method.type)
                                            put("iconURL", method.iconUrl)
                                            put("cardUse", method.cardUse)
                                        },
                                    )
                                }
                            }
                        }
                    }
                },
            )
        }
        post("api/topUpPayment/1.0.0") { call ->
            val msisdn = call.json().jsonObject["msisdn"]?.jsonPrimitive?.content?.takeIf { it.isNotBlank() }
                ?: return@post error(400, "MISSING_MSISDN")
            val paymentId = paymentIds.incrementAndGet()
            topUps += TopUp(paymentId, msisdn)
            // The payment always continues at the gateway (the billing stand-in accepts none by itself).
            Reply.json(
                buildJsonObject {
                    putJsonObject("urlParams") {
                        put("nextAction", "REDIRECT")
                        put("paymentId", paymentId)
                        put("url", "${server.baseUrl}gateway/topUp/$paymentId")
                    }
                },
            )
        }
        // The gateway's top-up page: a billing service, so its stand-in pays nothing.
        get("gateway/topUp/{paymentId}") { Reply.text("Top-up payment is not available.", 402) }

        get("api/topUpTransactions/1.0.0") { call ->
            val userId = server.area<AuthArea>().bearerUser(call) ?: return@get AccountArea.unauthorized()
            val history = transactions[userId] ?: return@get error(404, "NO_TRANSACTIONS")
            Reply.json(buildJsonObject { putJsonObject("topUpTransactions") { put("transaction", JsonArray(history.toList())) } })
        }
    }

    private fun cardsOf(userId: String) = buildJsonObject {
        putJsonObject("registeredCards") {
            putJsonArray("registeredCard") {
                cards[userId].orEmpty().forEach { card ->
                    add(
                        buildJsonObject {
                            put("id", card.id)
                            put("maskedCardNumber", card.maskedCardNumber)
                            put("consent", card.consent)
                        },
                    )
                }
            }
        }
    }

    private fun error(status: Int, code: String) =
        Reply.json("""{"error":{"errorMessage":"$code","errorCode":"$code"}}""", status)

    private fun sha256(text: String): String =
        java.security.MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun formOf(body: String): Map<String, String> =
        body.split('&').filter { it.isNotEmpty() }.associate { pair ->
            val (name, value) = (pair.split('=', limit = 2) + "").let { it[0] to it[1] }
            URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
}
