package sk.o2.stubserver

import org.junit.AfterClass
import org.junit.BeforeClass

/**
 * Base of a test class whose tests share one stand-in server: it starts before Robolectric creates
 * App, which reads its URL, and stops after the class's last test.
 */
abstract class WithStubServer {
    companion object {
        lateinit var server: StubServer
            private set

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StubServer().start()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
        }
    }
}
