// Part of the stand-in server (see StubServer.kt): the identity verification calls. It keeps the
// documents that may be used per country, and per face recognition transaction (tuid) the pages
// of the captured document, the data the customer confirmed, the captured face, the liveness path
// and the attempts. Reading text from a document and comparing faces are engines that can't be
// had: the stand-in checks that each image is a JPEG, reads no text (the customer types the data
// in the review) and matches the faces when every step before the check passed.
package sk.o2.stubserver

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID

/**
 * A transaction opens only for a document type and country that the companion maps lead to in
 * eligibleDocuments, and its tuid keys every later call. The front page must be stored before the
 * back, and the review needs two pages. A confirmation that passes validate and the age check
 * keeps the fields and hands the person to PurchaseArea. A liveness path serves one liveness call,
 * which clears it. The biometric check looks back at the pages, fields, face, liveness result and
 * facesMatch in that order, counts failures against maxAttempts and answers a repeated requestId
 * from its cache.
 */
class FaceRecoArea : StubArea() {

    class Transaction(val contractType: String, val country: String, val documentType: String) {
        val pages = mutableMapOf<String, ByteArray>()
        var fields: Map<String, String>? = null
        var face: ByteArray? = null
        var livenessPath: List<String>? = null
        var livenessPassed = false
        var faceAttempts = 0
        var livenessAttempts = 0
        var biometricAttempts = 0
        val biometricChecks = mutableMapOf<String, JsonObject>()
    }

    /** Document type ids that may be used, by country code. */
    val eligibleDocuments = linkedMapOf(
        "SK" to listOf("ID_CARD", "ID_CARD_ELECTRONIC", "PASSPORT"),
        "CZ" to listOf("ID_CARD", "PASSPORT"),
    )

    val transactions = mutableMapOf<String, Transaction>()

    /** Attempts allowed for the face capture, the liveness check and the biometric check each. */
    var maxAttempts = 3

    /** Set to false to have the face comparison of a transaction fail. */
    val facesMatch = mutableMapOf<String, Boolean>()

    /** The purchase's calls run in its session: a token that the sign-in service no longer holds gets 401. */
    override fun refuse(call: Call) = server.area<AuthArea>().endedSession(call)

    override fun Routes.register() {
        listOf("api/facereco/eligibleDocuments/1.0.0", "api/facereco/1.0.0/eligibleDocuments").forEach { path ->
            get(path) {
                Reply.json(buildJsonObject {
                    put("documents", buildJsonArray {
                        eligibleDocuments.forEach { (country, types) ->
                            add(buildJsonObject {
                                put("documentCountry", country)
                                put("documentTypeIds", JsonArray(types.map(::JsonPrimitive)))
                            })
                        }
                    })
                })
            }
        }

        post("api/nf/transactions") { call ->
            val body = call.json().jsonObject
            val country = body.string("countryCode") ?: return@post error(400, "No country")
            val documentType = body.string("documentType") ?: return@post error(400, "No document type")
            val documentTypeId = documentTypeIds[documentType]
            if (documentTypeId == null || documentTypeId !in eligibleDocuments[countryCodes[country] ?: country].orEmpty()) {
                return@post error(400, "DOCUMENT_NOT_ELIGIBLE")
            }
            val tuid = UUID.randomUUID().toString()
            transactions[tuid] = Transaction(body.string("type") ?: "", country, documentType)
            Reply.json(buildJsonObject {
                put("tuid", tuid)
                put("contractId", "C-${tuid.take(8)}")
                put("config", buildJsonObject {
                    put("params", buildJsonArray {
                        config.forEach { (name, value) -> add(buildJsonObject { put("name", name); put("value", value) }) }
                    })
                })
            })
        }

        post("api/nf/transactions/{tuid}/ocr/process-document") { call ->
            val tx = transactions[call.params["tuid"]] ?: return@post error(404, "No transaction")
            val body = call.json().jsonObject
            val side = body.string("side") ?: return@post error(400, "No side")
            val image = body.string("image")?.let(::decodeImage)
            val errors = when {
                image == null -> listOf("NOT_AN_IMAGE")
                side == "BACK" && "FRONT" !in tx.pages -> listOf("FRONT_SIDE_MISSING")
                else -> emptyList()
            }
            if (image != null && errors.isEmpty()) tx.pages[side] = image
            Reply.json(buildJsonObject {
                put("status", if (errors.isEmpty()) "VERIFIED" else "NOT_VERIFIED")
                put("side", side)
                put("errors", JsonArray(errors.map(::JsonPrimitive)))
            })
        }

        get("api/nf/transactions/{tuid}/ocr/document-review") { call ->
            val tx = transactions[call.params["tuid"]] ?: return@get error(404, "No transaction")
            if (tx.pages.size < 2) return@get error(409, "DOCUMENT_NOT_CAPTURED")
            Reply.json(buildJsonObject {
                put("images", buildJsonArray {
                    tx.pages.forEach { (side, bytes) ->
                        add(buildJsonObject { put("side", side); put("image", Base64.getEncoder().encodeToString(bytes)) })
                    }
                })
                put("fields", buildJsonArray {
                    reviewFields.forEach { id ->
                        add(buildJsonObject {
                            put("id", id)
                            put("lines", buildJsonArray {
                                tx.fields?.get(id)?.let { add(buildJsonObject { put("value", it) }) }
                            })
                        })
                    }
                })
            })
        }

        put("api/nf/transactions/{tuid}/ocr/document-confirm") { call ->
            val tuid = call.params.getValue("tuid")
            val tx = transactions[tuid] ?: return@put error(404, "No transaction")
            val fields = call.json().jsonObject.getValue("fields").jsonArray.associate { field ->
                field.jsonObject.getValue("id").jsonPrimitive.content to
                    field.jsonObject.getValue("lines").jsonArray.joinToString(" ") { it.jsonObject.getValue("value").jsonPrimitive.content }.trim()
            }
            val validations = reviewFields.mapNotNull { id -> validate(id, fields[id].orEmpty())?.let { id to it } }
            val birthDate = fields["DATE_OF_BIRTH"]?.let(::parseDate)
            val status = when {
                validations.isNotEmpty() -> "INVALID"
                birthDate != null && birthDate.plusYears(18).isAfter(LocalDate.now()) -> "UNDERAGE"
                else -> "OK"
            }
            if (status == "OK") {
                tx.fields = fields
                server.area<PurchaseArea>().identify(
                    tuid,
                    PurchaseArea.Person(
                        firstName = fields.getValue("GIVEN_NAMES"),
                        lastName = fields.getValue("SURNAME"),
                        street = fields.getValue("STREET"),
                        streetNumber = fields["STREET_NUMBER"]?.ifEmpty { null },
                        city = fields.getValue("CITY"),
                        zip = fields.getValue("ZIP"),
                        country = tx.country,
                    ),
                )
            }
            Reply.json(buildJsonObject {
                put("status", status)
                put("validations", buildJsonArray {
                    validations.forEach { (field, reason) -> add(buildJsonObject { put("field", field); put("reason", reason) }) }
                })
            })
        }

        post("api/nf/transactions/{tuid}/idverification/face-detection") { call ->
            val tx = transactions[call.params["tuid"]] ?: return@post error(404, "No transaction")
            val image = call.json().jsonObject.string("image")?.let(::decodeImage)
            val status = when {
                tx.faceAttempts >= maxAttempts -> "ATTEMPTS_EXCEEDED"
                image == null -> "NOT_CONFIRMED".also { tx.faceAttempts++ }
                else -> "FACE_CONFIRMED".also { tx.face = image }
            }
            Reply.json(buildJsonObject { put("status", status) })
        }

        post("api/nf/transactions/{tuid}/idverification/liveness/path") { call ->
            val tx = transactions[call.params["tuid"]] ?: return@post error(404, "No transaction")
            if (tx.livenessAttempts >= maxAttempts) return@post Reply.json(buildJsonObject { put("status", "ATTEMPTS_EXCEEDED") })
            val path = List(4) { corners.random() }.also { tx.livenessPath = it; tx.livenessPassed = false }
            Reply.json(buildJsonObject { put("status", "OK"); put("path", JsonArray(path.map(::JsonPrimitive))) })
        }

        post("api/nf/transactions/{tuid}/idverification/liveness") { call ->
            val tx = transactions[call.params["tuid"]] ?: return@post error(404, "No transaction")
            val path = tx.livenessPath ?: return@post error(409, "NO_LIVENESS_PATH")
            val images = call.json().jsonObject.getValue("images").jsonArray.map { decodeImage(it.jsonPrimitive.content) }
            val status = when {
                tx.livenessAttempts >= maxAttempts -> "ATTEMPTS_EXCEEDED"
                // one frame for each segment of the path the eyes followed
                images.size == path.size && images.all { it != null } -> "OK".also { tx.livenessPassed = true }
                else -> {
                    tx.livenessAttempts++
                    if (tx.livenessAttempts >= maxAttempts) "ATTEMPTS_EXCEEDED" else "KO"
                }
            }
            tx.livenessPath = null
            Reply.json(buildJsonObject { put("status", status) })
        }

        post("api/nf/transactions/{tuid}/idverification/biometric-check") { call ->
            val tuid = call.params.getValue("tuid")
            val tx = transactions[tuid] ?: return@post error(404, "No transaction")
            val requestId = call.json().jsonObject.string("requestId") ?: return@post error(400, "No request id")
            // the same request id asks for the result of the same check again
            tx.biometricChecks[requestId]?.let { return@post Reply.json(it) }
            val result = when {
                tx.fields == null || tx.pages.size < 2 -> biometricResult("KO", tx, nextStep = "identification-document")
                tx.face == null || !tx.livenessPassed -> biometricResult("KO", tx, nextStep = "identification-selfie")
                facesMatch[tuid] == false -> biometricResult("KO", tx, nextStep = "identification-selfie")
                else -> biometricResult("OK", tx, nextStep = null)
            }
            tx.biometricChecks[requestId] = result
            Reply.json(result)
        }
    }

    private fun biometricResult(status: String, tx: Transaction, nextStep: String?): JsonObject {
        if (status == "KO") tx.biometricAttempts++
        return buildJsonObject {
            put("status", status)
            put("canRetry", tx.biometricAttempts < maxAttempts)
            tx.pages["FRONT"]?.let { put("documentFaceImage", Base64.getEncoder().encodeToString(it)) }
            tx.face?.let { put("capturedFaceImage", Base64.getEncoder().encodeToString(it)) }
            nextStep?.let { put("processNextStep", buildJsonObject { put("name", it) }) }
        }
    }

    /** The reason the backend refuses the value of a reviewed field, or null when it takes it. */
    private fun validate(id: String, value: String): String? = when (id) {
        "STREET_NUMBER" -> null
        "PERSONAL_NUMBER" -> if (Regex("\\d{6}/?\\d{3,4}").matches(value)) null else "INVALID_FORMAT"
        "DATE_OF_BIRTH", "DATE_OF_EXPIRY" -> when {
            parseDate(value) == null -> "INVALID_FORMAT"
            id == "DATE_OF_EXPIRY" && parseDate(value)!!.isBefore(LocalDate.now()) -> "EXPIRED"
            else -> null
        }
        "ZIP" -> if (Regex("\\d{3} ?\\d{2}").matches(value)) null else "INVALID_FORMAT"
        else -> if (value.isBlank()) "EMPTY" else null
    }

    private fun parseDate(value: String): LocalDate? =
        runCatching { LocalDate.parse(value, DateTimeFormatter.ofPattern("d.M.uuuu")) }.getOrNull()

    /** The bytes of a base64 encoded JPEG, or null when it is none. */
    private fun decodeImage(base64: String): ByteArray? {
        val bytes = runCatching { Base64.getMimeDecoder().decode(base64) }.getOrNull() ?: return null
        return bytes.takeIf { it.size > 3 && it[0] == 0xFF.toByte() && it[1] == 0xD8.toByte() }
    }

    private fun error(status: Int, message: String) =
        Reply.json(buildJsonObject { put("error", buildJsonObject { put("errorCode", message); put("errorMessage", message) }) }, status)

    private fun JsonObject.string(name: String): String? = (get(name) as? JsonPrimitive)?.content

    private companion object {
        val reviewFields = listOf(
            "GIVEN_NAMES", "SURNAME", "PERSONAL_NUMBER", "DOCUMENT_NUMBER", "DATE_OF_BIRTH", "DATE_OF_EXPIRY",
            "STREET", "STREET_NUMBER", "CITY", "ZIP",
        )
        val corners = listOf("TOP_LEFT", "TOP_RIGHT", "BOTTOM_LEFT", "BOTTOM_RIGHT")
        val config = listOf(
            "similarityThreshold" to "90", "similarityTimeout" to "300", "livenessThreshold" to "90",
            "livenessTimeout" to "300", "livenessCheckPathDuration" to "1000", "livenessCheckPathTransition" to "MOVE",
        )

        /** Document type and country names of the app's requests to the ids and codes above. */
        val documentTypeIds = mapOf(
            "IDENTITY_CARD" to "ID_CARD", "IDENTITY_CARD_ELECTRONIC" to "ID_CARD_ELECTRONIC",
            "PASSPORT" to "PASSPORT", "DRIVING_LICENCE" to "DRIVING_LICENCE",
        )
        val countryCodes = mapOf("SLOVAKIA" to "SK", "CZECHIA" to "CZ", "UKRAINE" to "UA")
    }
}
