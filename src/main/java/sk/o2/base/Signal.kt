package sk.o2.base

/**
 * The stage of an operation that produces a [T]: not started, running, done with a value, or
 * failed.
 */
sealed class Signal<out T>

data object Uninitialized : Signal<Nothing>()

data object Loading : Signal<Nothing>()

data class Success<out T>(val value: T) : Signal<T>()

data class Fail(val throwable: Throwable) : Signal<Nothing>()
