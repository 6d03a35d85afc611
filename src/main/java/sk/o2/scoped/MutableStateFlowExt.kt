package sk.o2.scoped

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Sets the value to [reducer]'s result, atomically; true if the value changed.
 */
fun <T> MutableStateFlow<T>.tryUpdate(reducer: (T) -> T): Boolean {
    while (true) {
        val current = value
        val next = reducer(current)
        if (next == current) return false
        if (compareAndSet(current, next)) return true
    }
}

/**
 * Sets the value to [reducer]'s result, atomically.
 */
fun <T> MutableStateFlow<T>.reduce(reducer: (T) -> T) {
    tryUpdate(reducer)
}
