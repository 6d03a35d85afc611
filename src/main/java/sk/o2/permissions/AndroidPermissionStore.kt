package sk.o2.permissions

import android.content.Context
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

import sk.o2.sync.AppVisibilityManager

class AndroidPermissionStore(
    private val context: Context,
    appVisibilityManager: AppVisibilityManager,
) : PermissionStore {

    /**
     * No replay and a one-slot buffer that keeps the latest change: emit never waits, and with no
     * collectors the change is dropped.
     */
    private val permissionChanges = MutableSharedFlow<Boolean>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    // Re-check when the app becomes visible or a change is reported.
    private val mergedChanges = merge(appVisibilityManager.visibility().filter { it }, permissionChanges)

    override fun notifyPermissionChanged() {
        // Never blocks the calling thread; collectors take the value when they next run.
        permissionChanges.tryEmit(true)
    }

    override fun permission(permission: Permission): Flow<Boolean> {
        // Nothing is emitted before the first visibility or change event. Repeats of the same
        // grant state are dropped.
        return mergedChanges.map { context.isGranted(permission) }.distinctUntilChanged()
    }
}
