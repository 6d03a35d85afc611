// Part of the stand-in server (see StubServer.kt): resolving dynamic links. State: the links the
// backend knows, each with the deep link it leads to, the lowest supporting app version and its
// UTM parameters; tests and the start command add them. The app asks GET dynamiclink?link=<link>.
package sk.o2.stubserver

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class DynamicLinkArea : StubArea() {

    class Link(val deepLink: String, val minVersion: Long? = null, val utmParams: Map<String, String> = emptyMap())

    /** The known links, by the link as the app got it. */
    val links: MutableMap<String, Link> = ConcurrentHashMap()

    override fun Routes.register() {
        get("dynamiclink") { call ->
            val link = call.query["link"]?.let { links[it] } ?: return@get Reply.status(404)
            Reply.json(
                buildJsonObject {
                    put("deepLink", link.deepLink)
                    link.minVersion?.let { put("minVersion", it) }
                    put(
                        "utmParams",
                        JsonArray(
                            link.utmParams.map { (name, value) ->
                                buildJsonObject {
                                    put("name", JsonPrimitive(name))
                                    put("value", JsonPrimitive(value))
                                }
                            },
                        ),
                    )
                },
            )
        }
    }
}
