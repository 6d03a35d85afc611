// Part of the stand-in server (see StubServer.kt): the settings' calls. State: each subscriber's
// consents (approvals), the GDPR audit log the app writes, the tariff change requests, the port-in
// dates of numbers that can be ported, the port-in requests, the rated events, the tariff terminations (a
// termination gives the line whose tariff ends at the sent date its planned end, ComplexArea), the promo codes
// that can be applied and each subscriber's promotions. Approvals, tariff changes, rated events
// and terminations need the user's token. The approvals list the operator's marketing statements
// (MKT_21, MKT_31), given or not; a promo code that a line has already is refused as already applied.
package sk.o2.stubserver

import java.net.URLDecoder
import java.time.OffsetDateTime
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class SettingsArea : StubArea() {
    /** Subscriber id to its consents by name, as the backend sends them. */
    val approvals: MutableMap<String, MutableMap<String, JsonObject>> = ConcurrentHashMap()

    /** The GDPR audit entries the app sent, as form fields. */
    val gdprLog: MutableList<Map<String, String>> = CopyOnWriteArrayList()

    /** The tariff change requests the app sent, with the request id. */
    val tariffChanges: MutableList<Pair<String?, JsonObject>> = CopyOnWriteArrayList()

    /** Number to port in (national form) to its port-in date ("YYYY-MM-DD"; null = virtual number). */
    val portInDates: MutableMap<String, String?> = ConcurrentHashMap()

    /** The port-in requests the app sent: request id to the number to port in. */
    val portIns: MutableList<Pair<String?, String>> = CopyOnWriteArrayList()

    /** The tariff terminations the app sent: request id to the form fields (requestedDate ISO-8601, requestedStatus). */
    val terminations: MutableList<Pair<String?, Map<String, String>>> = CopyOnWriteArrayList()

    /** The subscriber's rated events (the detailed log), as the backend sends them (eventTime ISO-8601). */
    val ratedEvents: MutableList<JsonObject> = CopyOnWriteArrayList()

    /** Promo code to its description and validity ("validTo", ISO-8601) for codes the backend accepts. */
    val offeredPromoCodes: MutableMap<String, Pair<String, String?>> = ConcurrentHashMap()

    /** Subscriber id to its promotions, as the backend sends them (id, code, validTo, status). */
    val promotions: MutableMap<String, MutableList<JsonObject>> = ConcurrentHashMap()

    override fun Routes.register() {
        get("api/ratedEvents/1.0.0") { call ->
            server.area<AuthArea>().bearerUser(call) ?: return@get AccountArea.unauthorized()
            val from = call.query["dateFrom"]?.let { OffsetDateTime.parse(it) }
            val to = call.query["dateTo"]?.let { OffsetDateTime.parse(it) }
            // Only the events inside the asked range; none at all is a 404, as the backend answers.
            val events = ratedEvents.filter { event ->
                val time = OffsetDateTime.parse(event["eventTime"]!!.jsonPrimitive.content)
                (from == null || !time.isBefore(from)) && (to == null || !time.isAfter(to))
            }
            if (events.isEmpty()) return@get Reply.json("""{"error":{"errorMessage":"no events"}}""", 404)
            Reply.json(buildJsonObject { put("ratedEvents", buildJsonObject { put("ratedEvent", JsonArray(events)) }) })
        }
        post("api/subscriber/status/1.0.0") { call ->
            server.area<AuthArea>().bearerUser(call) ?: return@post AccountArea.unauthorized()
            val fields = call.body.split("&").filter { it.isNotEmpty() }.associate { pair ->
                val (key, value) = pair.split("=", limit = 2).map { URLDecoder.decode(it, Charsets.UTF_8) }
                key to value
            }
            val date = fields["requestedDate"] ?: return@post Reply.json("""{"error":{"errorMessage":"requestedDate missing"}}""", 400)
            terminations += call.header("X-Request-Id") to fields
            // The form names the line by its tariff's end (requestedDate): the user's line whose current period ends
            // then carries its planned end from now on.
            userLines(call).map { server.area<ComplexArea>().of(it.substringBefore(':')).let { line -> line to line.periodEnd() } }
                .firstOrNull { (_, end) -> OffsetDateTime.parse(end).isEqual(OffsetDateTime.parse(date)) }
                ?.let { (line, end) -> line.plannedTermination = end }
            Reply.status(204)
        }
        get("api/subscriber/1.0.0/{subscriberId}/promotions") { call ->
            val items = promotions[call.params["subscriberId"]!!].orEmpty()
            // No promotions at all is a 404, as the backend answers it.
            if (items.isEmpty()) return@get Reply.json("""{"error":{"errorMessage":"no promotions"}}""", 404)
            Reply.json(buildJsonObject { put("subscriberPromotions", buildJsonObject { put("subscriberPromotion", JsonArray(items)) }) })
        }
        post("api/subscriber/1.0.0/{subscriberId}/promotions") { call ->
            val body = call.json().jsonObject
            val code = body["code"]?.jsonPrimitive?.content
            val offer = code?.let { offeredPromoCodes[it] }
                ?: return@post Reply.json("""{"error":{"errorMessage":"promo code not eligible"}}""", 400)
            if (isApplied(call.params["subscriberId"]!!, code)) {
                return@post Reply.json("""{"error":{"errorMessage":"$ALREADY_APPLIED","errorCode":"$ALREADY_APPLIED"}}""", 400)
            }
            promotions.getOrPut(call.params["subscriberId"]!!) { CopyOnWriteArrayList() } += buildJsonObject {
                put("id", body["promoCodeId"]?.jsonPrimitive?.content ?: code)
                put("code", buildJsonObject { put("code", code) })
                put("validTo", offer.second)
                put("status", "USED")
            }
            Reply.status(204)
        }
        get("api/validatePromo/1.0.0") { call ->
            val code = call.query["code"]
            val offer = code?.let { offeredPromoCodes[it] }
            // A code one of the user's lines has already: not eligible, for the reason the app tells apart.
            val applied = code != null && userLines(call).any { isApplied(it, code) }
            Reply.json(
                buildJsonObject {
                    put("validatePromoStatus", buildJsonObject {
                        put("eligible", offer != null && !applied)
                        put("description", if (applied) ALREADY_APPLIED else offer?.first ?: "Neplatný kód")
                        put("validTo", offer?.second)
                    })
                },
            )
        }
        get("api/subscriber/1.0.0/{subscriberId}/approvals") { call ->
            server.area<AuthArea>().bearerUser(call) ?: return@get AccountArea.unauthorized()
            val given = approvals[call.params["subscriberId"]!!].orEmpty()
            // The operator's marketing statements, each as the subscriber left it or not given yet; then any other consent.
            val items = MARKETING_STATEMENTS.map { name -> given[name] ?: buildJsonObject { put("name", name); put("approved", false) } } +
                given.filterKeys { it !in MARKETING_STATEMENTS }.values
            Reply.json(buildJsonObject { put("approval", JsonArray(items)) })
        }
        put("api/subscriber/1.0.0/{subscriberId}/approvals/{approvalId}") { call ->
            server.area<AuthArea>().bearerUser(call) ?: return@put AccountArea.unauthorized()
            val approval = call.json().jsonObject
            if (approval["name"]?.jsonPrimitive?.content != call.params["approvalId"]) {
                return@put Reply.json("""{"error":{"errorMessage":"approval name does not match"}}""", 400)
            }
            approvals.getOrPut(call.params["subscriberId"]!!) { ConcurrentHashMap() }[call.params["approvalId"]!!] = approval
            Reply.status(204)
        }
        post("api/gdprAuditLog/1.0.0") { call ->
            val fields = call.body.split("&").filter { it.isNotEmpty() }.associate { pair ->
                val (key, value) = pair.split("=", limit = 2).map { URLDecoder.decode(it, Charsets.UTF_8) }
                key to value
            }
            if (fields["uniqueId"].isNullOrEmpty()) return@post Reply.json("""{"error":{"errorMessage":"uniqueId missing"}}""", 400)
            gdprLog += fields
            Reply.status(204)
        }
        put("api/tariff/1.0.0") { call ->
            server.area<AuthArea>().bearerUser(call) ?: return@put AccountArea.unauthorized()
            tariffChanges += call.header("X-Request-Id") to call.json().jsonObject
            Reply.status(204)
        }
        post("api/subscriber/portin/1.0.0") { call ->
            server.area<AuthArea>().bearerUser(call) ?: return@post AccountArea.unauthorized()
            val msisdn = call.query["portinMSISDN"]
            // Only a number that can be ported (one with a porting date) is taken.
            if (msisdn == null || !portInDates.containsKey(msisdn)) {
                return@post Reply.json("""{"error":{"errorMessage":"number is not active"}}""", 400)
            }
            portIns += call.header("X-Request-Id") to msisdn
            Reply.status(204)
        }
        get("api/portIn/portingDate/1.0.0") { call ->
            val msisdn = call.query["portingMSISDN"]
            if (msisdn == null || !portInDates.containsKey(msisdn)) {
                return@get Reply.json("""{"error":{"errorMessage":"number is not active"}}""", 400)
            }
            val date = portInDates[msisdn]
            Reply.json(
                buildJsonObject {
                    put("porting", buildJsonObject { put("date", date); put("virtual", date == null) })
                },
            )
        }
    }

    /** Whether the line [subscriberId] (the app's "<id>:<msisdn>") has [code] applied. */
    private fun isApplied(subscriberId: String, code: String) =
        promotions[subscriberId].orEmpty().any { it["code"]?.jsonObject?.get("code")?.jsonPrimitive?.content == code }

    /** The lines of the call's signed-in user, as the app names them ("<id>:<msisdn>"). */
    private fun userLines(call: Call): List<String> {
        val userId = server.area<AuthArea>().bearerUser(call) ?: return emptyList()
        val subscribers = server.area<AccountArea>().parties[userId]?.get("subscribers")?.jsonArray.orEmpty()
        return subscribers.map { it.jsonObject.let { s -> "${s["id"]!!.jsonPrimitive.content}:${s["msisdn"]!!.jsonPrimitive.content}" } }
    }

    companion object {
        /** The operator's marketing statements: own offers and partners' offers. */
        val MARKETING_STATEMENTS = listOf("MKT_21", "MKT_31")

        /** The backend's reason for a promo code that the line has already. */
        const val ALREADY_APPLIED = "RA_ACQ_ALREADY_APPLIED"
    }
}
