package sk.o2.base.android

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

/**
 * A main-thread scope that can launch again after [cancel]: cancelling stops the coroutines
 * running in it, not the scope itself.
 */
class ReusableMainScope : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate

    fun cancel() {
        coroutineContext.cancelChildren()
    }
}
