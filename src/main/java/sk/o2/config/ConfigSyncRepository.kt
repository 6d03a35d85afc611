package sk.o2.config

/** Fetches the backend's configuration and stores the values that the parse entries pick out. */
interface ConfigSyncRepository {
    suspend fun sync()
}
