package sk.o2.base.ext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Signal
import sk.o2.base.Success

/**
 * Runs [block] when collected: emits [Loading], then [Success] with its result or [Fail] with what
 * it threw. Cancellation is rethrown.
 */
fun <T> signalFlow(block: suspend () -> T): Flow<Signal<T>> = flow {
    emit(Loading)
    val result = try {
        Success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Fail(e)
    }
    emit(result)
}
