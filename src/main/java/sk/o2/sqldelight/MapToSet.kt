package sk.o2.sqldelight

import app.cash.sqldelight.Query
import app.cash.sqldelight.coroutines.mapToList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.coroutines.CoroutineContext

/** Like SQLDelight's mapToList, as a set of the rows. */
fun <T : Any> Flow<Query<T>>.mapToSet(context: CoroutineContext): Flow<Set<T>> =
    mapToList(context).map { it.toSet() }
