package sk.o2.dispatcherprovider

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@ContributesBinding(AppScope::class)
@SingleIn(AppScope::class)
@Inject
class DispatcherProviderImpl() : DispatcherProvider {
    override val main: CoroutineDispatcher = Dispatchers.Main
    override val io: CoroutineDispatcher = Dispatchers.IO
    override val default: CoroutineDispatcher = Dispatchers.Default

    @Volatile
    private var uiThread: Thread? = null

    override fun dispatcher(): CoroutineDispatcher = Dispatchers.Main.immediate

    override fun checkThread() {
        val current = Thread.currentThread()
        val thread = uiThread ?: current.also { uiThread = it }
        check(current === thread) { "Must run on '${thread.name}', not on '${current.name}'" }
    }

    override fun resetState() {
        uiThread = null
    }
}
