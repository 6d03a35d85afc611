// Part of the stand-in server (see StubServer.kt): a JUnit rule that starts it before each test and
// stops it after. `@get:Rule val server = StubServerRule()`, then `server.area<ConfigArea>()`.
package sk.o2.stubserver

import org.junit.rules.ExternalResource

class StubServerRule : ExternalResource() {
    lateinit var server: StubServer
        private set

    inline fun <reified T : StubArea> area(): T = server.area(T::class)

    val baseUrl: String get() = server.baseUrl

    override fun before() {
        server = StubServer().start()
    }

    override fun after() {
        server.stop()
    }
}
