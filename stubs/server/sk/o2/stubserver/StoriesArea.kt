// Part of the stand-in server (see StubServer.kt): the stories. State: the story definition files by
// their path (the app asks for one with GET api/stories?story=<path>), each holding the initial and the
// update batch, and the story assets (animations are JSON text) served at stories-assets/{name}.
package sk.o2.stubserver

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject

class StoriesArea : StubArea() {
    /** Story definition files by path: each {"initial": {"stories": [...]}, "update": {...}}. */
    val batches: MutableMap<String, JsonObject> = ConcurrentHashMap()

    /** Asset contents by name. */
    val assets: MutableMap<String, String> = ConcurrentHashMap()

    override fun Routes.register() {
        get("api/stories") { call ->
            val batch = batches[call.query["story"]] ?: return@get Reply.status(404)
            Reply.json(buildJsonObject { put("batches", batch) })
        }
        get("stories-assets/{name}") { call ->
            assets[call.params["name"]]?.let { Reply.text(it) } ?: Reply.status(404)
        }
    }
}
