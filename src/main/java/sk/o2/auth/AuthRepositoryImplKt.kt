package sk.o2.auth

import kotlinx.coroutines.withTimeout

/**
 * Runs [block] with a 2 second timeout.
 */
private suspend fun safe(block: suspend () -> Unit) {
    // withTimeout cancels block and throws TimeoutCancellationException after 2000 ms.
    return withTimeout(2000) {
        block()
    }
}
