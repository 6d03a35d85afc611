package sk.o2.base.ext

import java.util.concurrent.CancellationException
import kotlin.math.pow
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.launch
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.NotOk
import sk.o2.base.Ok
import sk.o2.base.Signal
import sk.o2.base.Success
import sk.o2.base.Uninitialized
import sk.o2.logger.LOG

/** Delays every item except the first one by [duration]. */
fun <T> Flow<T>.delayNonFirst(duration: Duration): Flow<T> =
    withIndex()
        .transform { (index, value) ->
            if (index > 0) {
                // Item 0 passes through without any delay.
                delay(duration)
            }
            emit(value)
        }

/**
 * Delays the items while retaining null values.
 *
 * Note: This operator doesn't guarantee a constant spacing of items in case the upstream flow emits items faster
 * than duration.
 *
 * Each non-null item from upstream is delayed for the given [duration], while null items are emitted immediately.
 */
fun <T : Any> Flow<T?>.delayNonNull(duration: Duration): Flow<T?> =
    transform { value ->
        if (value != null) delay(duration)
        emit(value)
    }

/** Emits [Unit] for every null item of the upstream flow. */
fun <T> Flow<T?>.filterIsNull(): Flow<Unit> =
    filter { it == null }.map { Unit }

/** A [Flow] of [Signal]s representing various stages of execution */
fun <T> asSignal(cold: Flow<T>, loadInitial: Boolean): Flow<Signal<T>> =
    cold
        .map<T, Signal<T>> { Success(it) }
        .doOnError { if (loadInitial) LOG.recordThrowable(it) }
        .catch { emit(Fail(it)) }
        .onStart { emit(Loading) }

/** The same as [Flow.first], but it returns the first non-null value */
suspend fun <T : Any> Flow<T?>.firstNotNull(): T =
    first { it != null }!!

/** Utility function that constructs a single value out of a lambda */
fun <T> simpleFlow(coroutine: suspend () -> T): Flow<T> = flow { emit(coroutine()) }

/** Constructs a [Signal] flow out of single value given by [coroutine] */
fun <T> signalOf(coroutine: suspend () -> T): Flow<Signal<T>> =
    asSignal(simpleFlow(coroutine), loadInitial = true)

/**
 * Runs [block] and returns its result wrapped in [Ok], or the thrown exception wrapped in [NotOk] after logging it.
 *
 * Cancellation is rethrown.
 */
suspend fun <T> resultOf(block: suspend () -> T) =
    try {
        Ok(block())
    } catch (e: CancellationException) {
        // Must come before the Exception catch, because CancellationException is itself an
        // Exception; otherwise cancellation would be wrapped in NotOk instead of stopping the
        // caller.
        throw e
    } catch (e: Exception) {
        LOG.recordThrowable(e)
        // Only Exception is caught, so an Error thrown by block still propagates.
        NotOk(e)
    }

/**
 * Spaces out emissions of the flow so that a [Success] or [Fail] is emitted at least [minDelay]
 * after the last [Loading] or [Uninitialized] signal.
 */
fun <T> Flow<Signal<T>>.spaceOut(minDelay: Duration): Flow<Signal<T>> = flow {
    // If a result arrives before any Loading or Uninitialized, the elapsed time is measured from
    // the epoch and is never short, so it is not delayed.
    var loadStartedAt = 0L
    collect {
        when (it) {
            Loading,
            Uninitialized -> {
                // Uninitialized also restarts the timer, so the minimum is measured from the
                // latest of either.
                loadStartedAt = System.currentTimeMillis()
                emit(it)
            }
            is Success,
            is Fail -> {
                val loadDuration = System.currentTimeMillis() - loadStartedAt
                val durationMillis = minDelay.inWholeMilliseconds
                // For example, with minDelay 500ms and a load of 200ms, this waits the remaining
                // 300ms.
                if (loadDuration < durationMillis) delay(durationMillis - loadDuration)
                emit(it)
            }
        }
    }
}

/**
 * Retries the flow using [Flow.retryWhen], waiting 4 seconds times 2^attempt before each retry.
 *
 * @param maxAttempts maximum number of retries. Less than 1 means no retries.
 * @param isRetryable whether the retry operator should attempt a retry after error
 */
fun Flow<Any?>.retryWithExponentialDelay(
    maxAttempts: Int = Int.MAX_VALUE,
    isRetryable : (Throwable) -> Boolean = { true },
): Flow<Any?> {
    val minDelay = 4.seconds

    // Returning false rethrows cause downstream; returning true re-collects the upstream flow from
    // the start.
    return retryWhen { cause, attempt ->
        val shouldRetry = when {
            // No retries
            maxAttempts < 1 -> false
            // Allow `N` retries
            attempt < maxAttempts -> isRetryable(cause)
            // Stop after `N` retries
            else -> false
        }

        if (shouldRetry) {
            // attempt counts from 0, so the waits are 4s, 8s, 16s, 32s and so on; attempt 2 gives
            // 4s * 2^2 = 16s.
            val delayStep = minDelay * 2.0.pow(attempt.toInt())
            delay(delayStep)
        }
        shouldRetry
    }
}

/**
 * Returns null on error.
 *
 * Currently, doesn't log in any way.
 *
 * Example:
 * ```
 * suspend fun myFun(): Int? = ifError {
 *     // throws an exception
 *     throw IllegalStateException()
 * }
 * ```
 */
suspend inline fun <T> ifError(getter: suspend () -> T): T? =
    try {
        getter()
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the caller is not turned into a null result.
        throw e
    } catch (e: Exception) {
        // The exception is swallowed without logging, while cancellation and Errors still
        // propagate.
        null
    }

fun <T> Flow<T>.doOnNext(onNext: (T) -> Unit): Flow<T> =
    onEach { onNext(it) }

/**
 * onCompletion sees a null cause on normal completion and does not catch the error, which still
 * reaches downstream operators such as catch.
 */
fun <T> Flow<T>.doOnError(onError: (Throwable) -> Unit): Flow<T> =
    onCompletion { cause -> if (cause != null && cause !is CancellationException) onError(cause) }

/** Runs [block] until it succeeds, waiting [baseDelay] times 2^attempt after each failure. */
suspend fun <T> withExponentialRetry(baseDelay: Duration, block: suspend () -> T): T {
    var attempt = 0
    while (true) {
        try {
            return block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // log and swallow
            LOG.recordThrowable(e)
            // With a baseDelay of 1s the waits are 1s, 2s, 4s, 8s and so on, growing without any
            // cap.
            delay(baseDelay * 2.0.pow(attempt))
        }
        // This is only reached after a failure, because success returns from the loop.
        attempt++
    }
}

/** Runs [block] until it succeeds, waiting [retryDelay] after each failure. */
suspend fun <T> withLinearRetry(retryDelay: Duration, block: suspend () -> T): T {
    while (true) {
        try {
            return block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // log and swallow
            LOG.recordThrowable(e)
            delay(retryDelay)
        }
    }
}

/** Runs [body] and doesn't return before [duration] has passed. */
suspend fun <T> spaceOut(duration: Duration, body: suspend () -> T): T =
    coroutineScope { launch { delay(duration) }; body() }

/** Delays every item of the flow by [duration]. */
fun <T> Flow<T>.delay(duration: Duration): Flow<T> =
    onEach { kotlinx.coroutines.delay(duration) }

/** Emits pairs of the latest item and the one before it (null for the first item). */
fun <T> Flow<T>.lastTwo(): Flow<Pair<T?, T?>> =
    runningFold(Pair<T?, T?>(null, null)) { acc, value -> Pair(value, acc.first) }
        .drop(1)

/** Shares the flow in [scope], replaying the latest item to new collectors. */
fun <T> Flow<T>.shareLatest(scope: CoroutineScope): Flow<T> =
    shareIn(scope, SharingStarted.Eagerly, 1)

/** Emits [from], [from] - 1, ... down to 0, waiting [interval] between the items. */
fun countDownFlow(from: Long, interval: Duration): Flow<Long> = flow {
    var remaining = from
    // This emits from + 1 items ending with 0; a negative from emits nothing.
    while (remaining >= 0) {
        emit(remaining)
        // The delay also follows the final 0, so the flow completes one interval after it.
        delay(interval)
        remaining--
    }
}

/** Emits 0, 1, 2, ... waiting [interval] between the items. */
fun intervalFlow(interval: Duration): Flow<Int> = flow {
    var count = 0
    // The first item is emitted at once, without waiting for interval.
    emit(count)
    while (true) {
        delay(interval)
        emit(++count)
    }
}

/** Emits a single [Unit] after [duration]. */
fun timerFlow(duration: Duration): Flow<Unit> = flow {
    delay(duration)
    emit(Unit)
}
