package sk.o2.base.ext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Pairs each value with the one before it: (value, previous value). The first value is paired
 * with null.
 */
fun <T> Flow<T>.zipWithPrevious(): Flow<Pair<T, T?>> = flow {
    var previous: T? = null
    collect { value ->
        emit(value to previous)
        previous = value
    }
}
