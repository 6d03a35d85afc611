// Part of the stand-in server (see StubServer.kt): the product catalogue (tariffs, roaming prices,
// ID documents, countries, web addresses). State: the catalogue as JSON and a version counter that
// every change bumps; GET api/productCatalogue/1.0.0 answers 304 when the app's If-None-Match
// names the current version, else the catalogue with its ETag.
package sk.o2.stubserver

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

class CatalogueArea : StubArea() {
    private val parts = linkedMapOf<String, JsonElement>()
    private var version = 1

    /** Tariffs, each as the catalogue's tariff JSON; see [fullTariff]. */
    val tariffs = mutableListOf<JsonObject>()

    /** Sets one part of the catalogue ("urls", "countries", "roamingZonePrices", "idDocuments"). */
    @Synchronized
    fun set(part: String, value: JsonElement) {
        parts[part] = value
        version++
    }

    @Synchronized
    fun changed() {
        version++
    }

    val eTag: String @Synchronized get() = "\"catalogue-$version\""

    @Synchronized
    private fun catalogue(): JsonObject = JsonObject(parts + ("tariffs" to JsonArray(tariffs.toList())))

    override fun Routes.register() {
        get("api/productCatalogue/1.0.0") { call ->
            val eTag = eTag
            if (call.header("If-None-Match") == eTag) {
                Reply.status(304, mapOf("ETag" to eTag))
            } else {
                Reply.json(catalogue(), headers = mapOf("ETag" to eTag))
            }
        }
    }

    companion object {
        /** A full tariff with an xms/data allowance, as the catalogue sends it. */
        fun fullTariff(
            id: String,
            title: String,
            price: Double,
            color: String,
            data: String,
            voice: String?,
            euRoaming: String,
            unitPrice: Double?,
            chargePeriod: String = "30D",
        ): JsonObject = buildJsonObject {
            put("type", "full")
            put("id", id)
            put("title", title)
            putJsonObject("recurringCharge") {
                put("price", price)
                put("chargePeriod", chargePeriod)
            }
            putJsonObject("additionalData") { put("color", color) }
            putJsonObject("fuAllowances") {
                put("type", "xmsData")
                putJsonObject("xms") {
                    voice?.let { put("quantity", it) }
                    unitPrice?.let { put("unitPrice", it) }
                }
                putJsonObject("data") {
                    put("quantity", data)
                    put("euRoamingQuantity", euRoaming)
                }
            }
            put("eligibleProducts", buildJsonArray {})
        }
    }
}
