package sk.o2.registeredcard

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOneOrNull
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.registeredcard.db.RegisteredCardQueries

@Inject
class RegisteredCardDao(
    private val registeredCardQueries: RegisteredCardQueries,
    private val dispatcherProvider: DispatcherProvider,
) {
    /**
     * One-shot read on the IO dispatcher; null when no row exists, and SQLDelight throws if the
     * query returns several rows.
     */
    suspend fun loadRegisteredCard(): RegisteredCard? = withContext(dispatcherProvider.Io) {
        registeredCardQueries.registeredCard(::mapper).executeAsOneOrNull()
    }

    /**
     * Re-queries on every table change and emits null while no row exists.
     */
    fun registeredCard(): Flow<RegisteredCard?> = registeredCardQueries.registeredCard(::mapper).asFlow()
        .mapToOneOrNull(dispatcherProvider.Io)
}

private fun mapper(id: Long, number: String, consent: String?) = RegisteredCard(id, number, consent)
