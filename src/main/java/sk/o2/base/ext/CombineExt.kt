package sk.o2.base.ext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine as combineAll

/** Six values combined without a transform; destructures in order. */
data class Tuple6<out T1, out T2, out T3, out T4, out T5, out T6>(
    val first: T1,
    val second: T2,
    val third: T3,
    val fourth: T4,
    val fifth: T5,
    val sixth: T6,
)

/**
 * Emits [transform] of the latest value of each flow, once all six have emitted and again on every
 * later emission of any of them.
 */
@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, T4, T5, T6, R> combine(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
    transform: suspend (T1, T2, T3, T4, T5, T6) -> R,
): Flow<R> =
    combineAll(flow1, flow2, flow3, flow4, flow5, flow6) { values: Array<Any?> ->
        transform(
            values[0] as T1,
            values[1] as T2,
            values[2] as T3,
            values[3] as T4,
            values[4] as T5,
            values[5] as T6,
        )
    }

/** The latest values of the six flows as one [Tuple6]. */
fun <T1, T2, T3, T4, T5, T6> combine(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
): Flow<Tuple6<T1, T2, T3, T4, T5, T6>> = combine(flow1, flow2, flow3, flow4, flow5, flow6, ::Tuple6)

/**
 * Emits [transform] of the latest value of each flow, once all eight have emitted and again on
 * every later emission of any of them.
 */
@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, T4, T5, T6, T7, T8, R> combine(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
    flow7: Flow<T7>,
    flow8: Flow<T8>,
    transform: suspend (T1, T2, T3, T4, T5, T6, T7, T8) -> R,
): Flow<R> =
    combineAll(flow1, flow2, flow3, flow4, flow5, flow6, flow7, flow8) { values: Array<Any?> ->
        transform(
            values[0] as T1,
            values[1] as T2,
            values[2] as T3,
            values[3] as T4,
            values[4] as T5,
            values[5] as T6,
            values[6] as T7,
            values[7] as T8,
        )
    }

/**
 * Emits [transform] of the latest value of each flow, once all seven have emitted and again on
 * every later emission of any of them.
 */
@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, T4, T5, T6, T7, R> combine(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
    flow7: Flow<T7>,
    transform: suspend (T1, T2, T3, T4, T5, T6, T7) -> R,
): Flow<R> =
    combineAll(flow1, flow2, flow3, flow4, flow5, flow6, flow7) { values: Array<Any?> ->
        transform(
            values[0] as T1,
            values[1] as T2,
            values[2] as T3,
            values[3] as T4,
            values[4] as T5,
            values[5] as T6,
            values[6] as T7,
        )
    }
