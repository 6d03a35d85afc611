// Part of the stand-in server (see StubServer.kt): eSIM. The change of a subscriber's SIM to an eSIM
// (api/esimOrderChangeSim: start, PIN by e-mail, PIN check, PUK, confirm), the eSIM vendor SDK's
// activation server (esim-sdk/: login with a validation token, profile release, profile status) and
// the SM-DP+ server from which the phone's eUICC downloads a released profile (esim-smdp/).
package sk.o2.stubserver

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.net.URLDecoder
import java.util.UUID
import kotlin.random.Random

/**
 * The start call gives the signed-in user's change a fresh PIN by e-mail, resend replaces it at
 * most twice more, and a correct PIN issues a validation token that the SDK login accepts, as it
 * does an order's token from PurchaseArea. Login returns a session id that the release and status
 * calls need as the Bearer value. Release creates profiles under increasing ICCIDs in status
 * Released; the SM-DP+ download moves one to Downloaded, and an installed notification moves it to
 * Installed. Confirm then needs the change's token, the profile's PUK and the Installed status.
 * All state sits in plain collections that every handler shares.
 */
class EsimArea : StubArea() {

    /** An eSIM profile: released for a number, downloaded by a phone's eUICC, then installed. */
    class Profile(
        val iccid: String,
        val msisdn: String,
        val profileType: String,
        val matchingId: String,
        val activationCode: String,
        val pukCode: String,
        var status: String = "Released",
        var eid: String? = null,
    )

    /** A subscriber's change to an eSIM, from the PIN e-mail to the confirmation. */
    class Change(var pin: String, var pinsSent: Int = 1, var wrongPins: Int = 0, var token: String? = null, var confirmed: Boolean = false)

    /** The e-mails the server sent: address to text. */
    val outbox = mutableListOf<Pair<String, String>>()

    val changes = mutableMapOf<String, Change>()
    val profiles = mutableListOf<Profile>()

    /** Validation tokens the eSIM SDK may log in with, and SDK sessions. */
    val validationTokens = mutableSetOf<String>()
    private val sessions = mutableSetOf<String>()
    private var nextIccid = 8942101000000000000L

    /** Lets the SDK log in with [token] (for tokens that another area issues, such as an eSIM order's). */
    fun issueValidationToken(token: String) {
        validationTokens += token
    }

    /** The PIN last e-mailed to [email]. */
    fun lastPin(email: String): String? = outbox.lastOrNull { it.first == email }?.second?.filter(Char::isDigit)

    /** Whose change a call is about: the signed-in user (a refreshed token keeps the change). */
    private fun key(call: Call) = server.area<AuthArea>().bearerUser(call) ?: "anonymous"

    private fun error(code: String, message: String = code) =
        Reply.json(buildJsonObject { putJsonObject("error") { put("errorCode", code); put("errorMessage", message) } }, 400)

    private fun form(call: Call): Map<String, String> = call.body.split('&').filter { it.contains('=') }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }

    /** The signed-in customer's e-mail address (their AccountArea contact); null: none on file. */
    private fun email(userId: String) = server.area<AccountArea>().contact(userId).email

    private fun sendPin(email: String, change: Change) {
        outbox += email to "Your eSIM code: ${change.pin}"
    }

    /** A code of the 4 digits that the app's code screen takes. */
    private fun newPin() = Random.nextInt(0, 10_000).toString().padStart(4, '0')

    private fun find(iccidOrCode: String) = profiles.firstOrNull { it.iccid == iccidOrCode || it.activationCode == iccidOrCode }

    private fun sdkError(status: Int, description: String) =
        Reply.json(buildJsonObject { putJsonObject("ROOT") { putJsonObject("Error") { put("Description", description) } } }, status)

    /** A validation token that the purchase's order issued for an eSIM (PurchaseArea keeps the orders). */
    private fun orderedEsim(token: String) =
        server.area<PurchaseArea>().transactions.values.any { it.order?.esimValidationToken == token }

    private fun authorized(call: Call) = call.header("Authorization")?.removePrefix("Bearer ") in sessions

    override fun Routes.register() {
        post("api/esimOrderChangeSim/1.0.0") { call ->
            val userId = server.area<AuthArea>().bearerUser(call) ?: return@post AccountArea.unauthorized()
            val email = email(userId) ?: return@post error("NO_EMAIL")
            val today = outbox.count { it.first == email }
            if (today >= 5) return@post error("DATE_LIMIT_REACHED")
            val change = Change(newPin())
            changes[key(call)] = change
            sendPin(email, change)
            Reply.status(200)
        }

        post("api/esimOrderChangeSim/1.0.0/resendPIN") { call ->
            val userId = server.area<AuthArea>().bearerUser(call) ?: return@post AccountArea.unauthorized()
            val change = changes[key(call)] ?: return@post error("INCORRECT_PROCESS_STATE")
            val email = email(userId) ?: return@post error("NO_EMAIL")
            if (change.pinsSent >= 3) return@post error("TOO_MANY_PIN_RESEND")
            change.pin = newPin()
            change.pinsSent++
            sendPin(email, change)
            Reply.status(200)
        }

        post("api/esimOrderChangeSim/1.0.0/verifyPIN") { call ->
            val change = changes[key(call)] ?: return@post error("INCORRECT_PROCESS_STATE")
            if (change.wrongPins >= 3) return@post error("TOO_MANY_RETRIES")
            if (form(call)["pin"] != change.pin) {
                change.wrongPins++
                return@post error(if (change.wrongPins >= 3) "TOO_MANY_RETRIES" else "PIN_INVALID")
            }
            val token = "esim-${UUID.randomUUID()}"
            change.token = token
            validationTokens += token
            Reply.json(buildJsonObject { put("esimValidationToken", token) })
        }

        get("api/esimOrderChangeSim/1.0.0/eSimData") { call ->
            val profile = call.query["simSerialNumber"]?.let(::find) ?: return@get error("ESIM_NOT_FOUND")
            Reply.json(buildJsonObject { putJsonObject("simData") { put("pukCode", profile.pukCode) } })
        }

        post("api/esimOrderChangeSim/1.0.0/confirm") { call ->
            val change = changes[key(call)]?.takeIf { it.token != null } ?: return@post error("INCORRECT_PROCESS_STATE")
            val params = form(call)
            val profile = params["ICCID"]?.let(::find) ?: return@post error("ESIM_NOT_FOUND")
            if (profile.pukCode != params["pukCode"]) return@post error("PUK_MISMATCH")
            if (profile.status != "Installed") return@post error("INCORRECT_PROCESS_STATE")
            change.confirmed = true
            Reply.status(200)
        }

        post("esim-sdk/login") { call ->
            val token = call.json().jsonObject["targetAPIHeader"]?.jsonObject?.get("esimCarrierToken")?.jsonPrimitive?.content
            if (token == null || (token !in validationTokens && !orderedEsim(token))) return@post sdkError(401, "Invalid eSIM validation token")
            val session = UUID.randomUUID().toString()
            sessions += session
            Reply.json(buildJsonObject { put("callResult", "0"); put("token", session) })
        }

        post("esim-sdk/prepareReleaseICCID") { call ->
            if (!authorized(call)) return@post sdkError(401, "Not logged in")
            val body = call.json().jsonObject
            val msisdn = body["primaryMsisdn"]?.jsonPrimitive?.content ?: return@post sdkError(400, "No MSISDN")
            Reply.json(buildJsonObject {
                put("callResult", "0")
                putJsonArray("actionList") {
                    body.getValue("actionList").jsonArray.forEach { action ->
                        val iccid = "${nextIccid++}"
                        val matchingId = UUID.randomUUID().toString().uppercase()
                        val address = server.baseUrl.removePrefix("http://") + "esim-smdp"
                        val profile = Profile(
                            iccid = iccid,
                            msisdn = msisdn,
                            profileType = (action as JsonObject)["profileType"]?.jsonPrimitive?.content.orEmpty(),
                            matchingId = matchingId,
                            activationCode = "LPA:1\$$address\$$matchingId",
                            pukCode = Random.nextInt(10_000_000, 100_000_000).toString(),
                        )
                        profiles += profile
                        addJsonObject {
                            put("callResult", "0")
                            put("iccid", iccid)
                            put("activationCode", profile.activationCode)
                            put("activationStatus", profile.status)
                        }
                    }
                }
            })
        }

        post("esim-sdk/getProfileStatus") { call ->
            if (!authorized(call)) return@post sdkError(401, "Not logged in")
            val body = call.json().jsonObject
            Reply.json(buildJsonObject {
                put("callResult", "0")
                putJsonArray("actionList") {
                    body.getValue("actionList").jsonArray.forEach { action ->
                        val profile = (action as JsonObject)["iccid"]?.jsonPrimitive?.content?.let(::find) ?: return@forEach
                        addJsonObject {
                            put("iccid", profile.iccid)
                            put("primaryMsisdn", profile.msisdn)
                            put("profileType", profile.profileType)
                            put("eid", profile.eid)
                            put("activationStatus", profile.status)
                        }
                    }
                }
            })
        }

        // This download takes a matchingId and an eid and answers the ICCID at once, whereas a
        // real SM-DP+ first authenticates the eUICC mutually and then answers with a bound profile
        // package.
        post("esim-smdp/download") { call ->
            val body = call.json().jsonObject
            val matchingId = body["matchingId"]?.jsonPrimitive?.content
            val profile = profiles.firstOrNull { it.matchingId == matchingId && it.status == "Released" }
                ?: return@post Reply.status(404)
            profile.status = "Downloaded"
            profile.eid = body["eid"]?.jsonPrimitive?.content
            Reply.json(buildJsonObject { put("iccid", profile.iccid) })
        }

        post("esim-smdp/notify") { call ->
            val body = call.json().jsonObject
            val profile = profiles.firstOrNull { it.iccid == body["iccid"]?.jsonPrimitive?.content && it.status == "Downloaded" }
                ?: return@post Reply.status(404)
            if (body["event"]?.jsonPrimitive?.content == "installed") profile.status = "Installed"
            Reply.status(200)
        }
    }
}
