// Part of the stand-in server (see StubServer.kt): the service API (activate, deactivate, change the
// option of, reset a service; test what an action would remove). State: each user's services by
// product id, which tests and the start command set; the subscriber's services that the app syncs
// are read from here by whichever area answers the app's subscriber data.
package sk.o2.stubserver

import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class ServiceArea : StubArea() {
    class Product(
        val productId: String,
        val name: String,
        var active: Boolean = false,
        var instanceId: Long? = null,
        var optionsId: String? = null,
        var optionItemId: String? = null,
        /** Product ids of the services that activating this one removes. */
        val removes: List<String> = emptyList(),
    ) {
        var resets = 0
    }

    /** User id to that user's products by product id. */
    val products: MutableMap<String, MutableMap<String, Product>> = ConcurrentHashMap()

    /** Users who may look at their services but not change them. */
    val readOnlyUsers: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Request ids of the changes done, in order. */
    val requestIds: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    private val instanceIds = AtomicLong(1000)

    fun add(userId: String, product: Product) {
        products.getOrPut(userId) { ConcurrentHashMap() }[product.productId] = product
    }

    override fun Routes.register() {
        post("api/service/2.0.0") { call ->
            val userId = server.area<AuthArea>().bearerUser(call) ?: return@post AccountArea.unauthorized()
            val form = formOf(call.body)
            val product = products[userId]?.get(form["productId"]?.firstOrNull())
                ?: return@post error(404, "PRODUCT_NOT_FOUND")
            if (userId in readOnlyUsers) return@post error(400, "INSUFFICIENT_PRIVILEGES")
            val instanceId = form["instanceId"]?.firstOrNull()?.toLongOrNull()
            when (val action = form["action"]?.firstOrNull()) {
                "activate" -> {
                    if (product.active) return@post error(400, "SERVICE_ALREADY_ACTIVE")
                    product.active = true
                    product.instanceId = instanceIds.incrementAndGet()
                    product.removes.forEach { id -> products[userId]?.get(id)?.apply { active = false; this.instanceId = null } }
                }
                "deactivate" -> {
                    if (!product.active || product.instanceId != instanceId) return@post error(400, "SERVICE_NOT_ACTIVE")
                    product.active = false
                    product.instanceId = null
                }
                "modify" -> {
                    if (!product.active || product.instanceId != instanceId) return@post error(400, "SERVICE_NOT_ACTIVE")
                    product.optionsId = form["optionsId"]?.firstOrNull()
                    product.optionItemId = form["optionItemId"]?.firstOrNull()
                }
                null -> return@post error(400, "MISSING_ACTION")
                else -> {
                    // A service's own reset action, sent for its reset id.
                    if (action.isBlank()) return@post error(400, "MISSING_ACTION")
                    product.resets++
                }
            }
            call.header("X-Request-Id")?.let { requestIds += it }
            Reply.json("{}")
        }
        get("api/service/2.0.0/test") { call ->
            val userId = server.area<AuthArea>().bearerUser(call) ?: return@get AccountArea.unauthorized()
            val userProducts = products[userId].orEmpty()
            val product = userProducts[call.query["productId"]] ?: return@get error(404, "PRODUCT_NOT_FOUND")
            val removed = when (call.query["action"]) {
                "activate" -> product.removes.mapNotNull { userProducts[it] }.filter { it.active }
                else -> emptyList()
            }
            Reply.json(
                buildJsonObject {
                    put(
                        "result",
                        buildJsonObject {
                            put(
                                "service",
                                JsonArray(
                                    removed.map {
                                        buildJsonObject {
                                            put("productId", it.productId)
                                            put("productName", it.name)
                                            put("action", "REMOVE")
                                        }
                                    },
                                ),
                            )
                            put("validationToken", "${product.productId}:${product.instanceId}")
                        },
                    )
                },
            )
        }
    }

    private fun error(status: Int, code: String) =
        Reply.json("""{"error":{"errorMessage":"$code","errorCode":"$code"}}""", status)

    private fun formOf(body: String): Map<String, List<String>> =
        body.split('&').filter { it.isNotEmpty() }.map { pair ->
            val (name, value) = (pair.split('=', limit = 2) + "").let { it[0] to it[1] }
            URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }.groupBy({ it.first }, { it.second })
}
