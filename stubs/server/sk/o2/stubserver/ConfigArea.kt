// Part of the stand-in server (see StubServer.kt): the app's configuration and version check.
// State: the configuration's name/value records and the lowest supported version code; tests and
// the start command change them, the app reads them through GET api/configuration/1.0.0 and
// GET version.
package sk.o2.stubserver

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class ConfigArea : StubArea() {
    /**
     * Configuration records, name to value (a string, number or boolean). It holds the backend's
     * installation key from the start: the app signs its installation id with it (AuthArea's
     * install/token checks that signature); and the latest payment card consent version, under which
     * the app registers cards.
     */
    val values: MutableMap<String, JsonPrimitive> = ConcurrentHashMap(
        mapOf(
            AuthArea.INSTALLATION_KEY to JsonPrimitive(UUID.randomUUID().toString()),
            "PG.consent.latest" to JsonPrimitive("1"),
        )
    )

    /** The lowest app version code the backend supports, for every variant. */
    @Volatile
    var minVersion: Int = 0

    /** While set, the configuration call answers this status with an error body (a backend outage). */
    @Volatile
    var outage: Int? = null

    override fun Routes.register() {
        get("api/configuration/1.0.0") {
            outage?.let { status ->
                return@get Reply.json("""{"error":{"errorMessage":"configuration unavailable","errorCode":"$status"}}""", status)
            }
            val records = values.map { (name, value) -> JsonObject(mapOf("name" to JsonPrimitive(name), "value" to value)) }
            Reply.json(buildJsonObject { put("configuration", JsonObject(mapOf("record" to JsonArray(records)))) })
        }
        get("version") {
            Reply.json(
                buildJsonObject {
                    put("production", minVersion)
                    put("uat", minVersion)
                    put("dev", minVersion)
                },
            )
        }
    }
}
