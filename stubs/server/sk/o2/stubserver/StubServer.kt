// Stand-in for the app's backend, which can't be had: a small HTTP server on localhost (the JDK's
// com.sun.net.httpserver) that answers the app's calls from the state its areas keep and from the
// requests it gets. Each part of the app adds its calls as a StubArea in its own file beside this one
// and names it in StubAreas.kt. start() points the app's base URL setting (the system property
// BASE_URL_PROPERTY, read by sk.o2.radost.EnvironmentConfigImpl) at this server.
package sk.o2.stubserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlin.reflect.KClass

/** One request as the server got it; [params] holds the `{name}` parts of the route's pattern. */
class Call(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: String,
    val params: Map<String, String>,
) {
    /** A header by name, case-insensitive. */
    fun header(name: String): String? = headers[name.lowercase()]

    fun json(): JsonElement = if (body.isBlank()) JsonNull else Json.parseToJsonElement(body)

    override fun toString() = "$method $path"
}

/** What a route answers. */
class Reply(
    val status: Int,
    val body: String = "",
    val contentType: String = "application/json; charset=utf-8",
    val headers: Map<String, String> = emptyMap(),
) {
    companion object {
        fun json(json: JsonElement, status: Int = 200, headers: Map<String, String> = emptyMap()) =
            Reply(status, json.toString(), headers = headers)

        fun json(json: String, status: Int = 200, headers: Map<String, String> = emptyMap()) =
            Reply(status, json, headers = headers)

        fun status(status: Int, headers: Map<String, String> = emptyMap()) = Reply(status, headers = headers)

        fun text(text: String, status: Int = 200) = Reply(status, text, "text/plain; charset=utf-8")
    }
}

/** The routes of one area; patterns are paths from the server's root, with `{name}` for a path part. */
class Routes internal constructor() {
    internal class Route(val method: String, val parts: List<String>, val handler: (Call) -> Reply)

    internal val routes = mutableListOf<Route>()

    /** The area whose routes are being added: its [StubArea.refuse] answers first. */
    internal var area: StubArea? = null

    fun get(pattern: String, handler: (Call) -> Reply) = add("GET", pattern, handler)
    fun post(pattern: String, handler: (Call) -> Reply) = add("POST", pattern, handler)
    fun put(pattern: String, handler: (Call) -> Reply) = add("PUT", pattern, handler)
    fun patch(pattern: String, handler: (Call) -> Reply) = add("PATCH", pattern, handler)
    fun delete(pattern: String, handler: (Call) -> Reply) = add("DELETE", pattern, handler)

    private fun add(method: String, pattern: String, handler: (Call) -> Reply) {
        val area = area
        routes += Route(method, pattern.trim('/').split('/')) { call -> area?.refuse(call) ?: handler(call) }
    }
}

/**
 * One area of the backend: its state (fields of the subclass) and its routes. A new instance is made
 * for each server, so each test starts from fresh state.
 */
abstract class StubArea {
    lateinit var server: StubServer
        internal set

    abstract fun Routes.register()

    /** A reply that every route of this area gives before its own (such as a 401), or null to go on. */
    open fun refuse(call: Call): Reply? = null
}

class StubServer {
    val areas: List<StubArea> = STUB_AREAS.map { it() }
    private val routes = Routes()
    private var http: HttpServer? = null

    /** Every call the server got, in order; and those that no route matched. */
    val calls: MutableList<Call> = CopyOnWriteArrayList()
    val unmatched: MutableList<Call> = CopyOnWriteArrayList()

    init {
        areas.forEach { area ->
            area.server = this
            routes.area = area
            with(area) { routes.register() }
        }
    }

    /** The area of the given class, for tests to set or read its state. */
    fun <T : StubArea> area(type: KClass<T>): T =
        areas.filterIsInstance(type.java).firstOrNull() ?: error("No area ${type.simpleName} in STUB_AREAS")

    inline fun <reified T : StubArea> area(): T = area(T::class)

    val baseUrl: String
        get() = "http://127.0.0.1:${http?.address?.port ?: error("StubServer not started")}/"

    /** Starts on a free port of localhost and points the app's base URL setting at it. */
    fun start(): StubServer {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.executor = Executors.newCachedThreadPool { Thread(it, "stub-server").apply { isDaemon = true } }
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
        http = server
        System.setProperty(BASE_URL_PROPERTY, baseUrl)
        current = this
        return this
    }

    fun stop() {
        http?.stop(0)
        http = null
        if (current === this) current = null
        System.clearProperty(BASE_URL_PROPERTY)
    }

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod.uppercase()
        val path = exchange.requestURI.rawPath
        val parts = path.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val headers = exchange.requestHeaders.entries.associate { (k, v) -> k.lowercase() to v.joinToString(",") }
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        var call = Call(method, path, query, headers, body, emptyMap())
        calls += call
        val reply = try {
            val match = routes.routes.firstNotNullOfOrNull { route -> route.match(method, parts)?.let { route to it } }
            if (match == null) {
                unmatched += call
                System.err.println("stub-server: no route for $call")
                Reply.json("""{"error":"no route for $method $path"}""", 404)
            } else {
                call = Call(method, path, query, headers, body, match.second)
                match.first.handler(call)
            }
        } catch (e: Throwable) {
            System.err.println("stub-server: $call failed: $e")
            Reply.json("""{"error":"${e.javaClass.simpleName}"}""", 500)
        }
        val bytes = reply.body.toByteArray(Charsets.UTF_8)
        reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        if (bytes.isNotEmpty()) exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    }

    private fun Routes.Route.match(method: String, path: List<String>): Map<String, String>? {
        if (method != this.method || path.size != parts.size) return null
        val params = mutableMapOf<String, String>()
        parts.zip(path).forEach { (p, v) ->
            when {
                p.startsWith("{") && p.endsWith("}") -> params[p.substring(1, p.length - 1)] = v
                p != v -> return null
            }
        }
        return params
    }

    companion object {
        /** The system property that sk.o2.radost.EnvironmentConfigImpl reads the base URL from. */
        const val BASE_URL_PROPERTY = "sk.o2.baseUrl"

        /** The server that was started last and is still running (for the start command's helpers). */
        @Volatile
        var current: StubServer? = null
            private set
    }
}
