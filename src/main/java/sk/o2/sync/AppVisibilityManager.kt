package sk.o2.sync

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** Whether the app is in the foreground (one of its activities is started). */
interface AppVisibilityManager {
    /** Emits the current visibility at once, then every change. */
    fun visibility(): Flow<Boolean>
}

@Inject
@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
class AppVisibilityManagerImpl : AppVisibilityManager {
    override fun visibility(): Flow<Boolean> =
        ProcessLifecycleOwner.get().lifecycle.currentStateFlow
            .map { it.isAtLeast(Lifecycle.State.STARTED) }
            .distinctUntilChanged()
}
