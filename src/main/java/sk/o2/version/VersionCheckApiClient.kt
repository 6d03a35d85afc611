package sk.o2.version

/** Asks the backend for the lowest app version code it still supports. */
interface VersionCheckApiClient {
    suspend fun minVersion(): Int
}
