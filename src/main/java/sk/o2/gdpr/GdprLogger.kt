package sk.o2.gdpr

/**
 * Logs to the backend that personal data was shown or a consent given; returns the entry's unique
 * id.
 */
interface GdprLogger {
    suspend fun log(entry: GdprLogEntry): String
}
