// Part of the stand-in server (see StubServer.kt): the calls of the purchase verified at delivery
// (the alternative flow). It opens a transaction (tuid) per alternative onboarding login and keeps,
// per transaction, the device headers it was opened with, the ID photos uploaded to it (by name) and
// the customer's personal data and home address sent for the courier's check, which also identify
// the transaction's customer for the purchase's pre-order checks (PurchaseArea).
package sk.o2.stubserver

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import java.util.UUID

class AlternativeFlowArea : StubArea() {

    class Transaction(val device: Map<String, String>) {
        val photos = mutableListOf<String>()
        var customerData: JsonObject? = null
    }

    val transactions = mutableMapOf<String, Transaction>()

    /** The purchase's calls run in its session: a token that the sign-in service no longer holds gets 401. */
    override fun refuse(call: Call) = server.area<AuthArea>().endedSession(call)

    override fun Routes.register() {
        post("api/ext/transactions/1.0.0") { call ->
            val tuid = UUID.randomUUID().toString()
            transactions[tuid] = Transaction(call.headers.filterKeys { it.startsWith("x-") })
            Reply.json(buildJsonObject { put("uid", tuid) })
        }

        post("api/ext/transactions/1.0.0/{tuid}/upload-document/{name}") { call ->
            val tx = transactions[call.params["tuid"]] ?: return@post error(404, "No transaction")
            val name = call.params.getValue("name")
            // One multipart part, the image under the form field the app names.
            if (!call.body.contains("name=\"binaryImageData\"; filename=\"$name\"") ||
                !call.body.contains("Content-Type: image/jpg")
            ) {
                return@post error(400, "No image")
            }
            tx.photos += name
            Reply.status(200)
        }

        post("api/ext/transactions/1.0.0/{tuid}/idcard-data") { call ->
            val tx = transactions[call.params["tuid"]] ?: return@post error(404, "No transaction")
            val data = call.json().jsonObject
            if (listOf("firstName", "lastName", "idCardNumber", "address", "document").any { it !in data }) {
                return@post error(400, "Incomplete data")
            }
            tx.customerData = data
            val address = data.getValue("address").jsonObject
            server.area<PurchaseArea>().identify(
                call.params.getValue("tuid"),
                PurchaseArea.Person(
                    firstName = data.string("firstName").orEmpty(),
                    lastName = data.string("lastName").orEmpty(),
                    street = address.string("street").orEmpty(),
                    streetNumber = address.string("streetNumber")?.ifEmpty { null },
                    city = address.string("city").orEmpty(),
                    zip = address.string("zip").orEmpty(),
                    country = address.string("country").orEmpty(),
                ),
            )
            Reply.status(200)
        }
    }

    private fun error(status: Int, message: String) =
        Reply.json(buildJsonObject { put("error", buildJsonObject { put("errorCode", message); put("errorMessage", message) }) }, status)
}
