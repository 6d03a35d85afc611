package sk.o2.dispatcherprovider

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The coroutine dispatchers the app runs on, in one place so that tests can swap them.
 */
interface DispatcherProvider {
    val main: CoroutineDispatcher
    val io: CoroutineDispatcher
    val default: CoroutineDispatcher

    /**
     * The dispatcher that view models and other UI state holders run on.
     */
    fun dispatcher(): CoroutineDispatcher

    /**
     * Throws unless called on the UI thread: the thread of the first call since the last
     * [resetState].
     */
    fun checkThread()

    /**
     * Forgets the UI thread, so the next [checkThread] takes its caller's thread.
     */
    fun resetState()
}
