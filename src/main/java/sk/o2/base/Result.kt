package sk.o2.base

/**
 * The outcome of a call: [Ok] with its value, or [NotOk] with the exception it threw.
 */
sealed class Result<out V, out E>

data class Ok<out V>(val value: V) : Result<V, Nothing>()
