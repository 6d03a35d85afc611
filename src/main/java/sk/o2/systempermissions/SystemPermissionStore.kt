package sk.o2.systempermissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import sk.o2.systempermissions.requester.SystemPermissionCommand
import sk.o2.systempermissions.requester.toCommand

/**
 * The system permissions the app holds. The host activity calls [request] after every permission
 * result, so [granted] follows what the user allowed.
 */
interface SystemPermissionStore {
    val granted: StateFlow<Set<SystemPermission>>

    /**
     * Reads the permissions again from the system.
     */
    fun request()
}

@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
@Inject
class AndroidSystemPermissionStore(private val context: Context) : SystemPermissionStore {

    override val granted = MutableStateFlow(readGranted())

    override fun request() {
        granted.value = readGranted()
    }

    private fun readGranted(): Set<SystemPermission> =
        SystemPermission.entries.filterTo(mutableSetOf()) { permission ->
            when (val command = permission.toCommand()) {
                SystemPermissionCommand.AssumeGranted -> true
                is SystemPermissionCommand.DoRequest ->
                    ContextCompat.checkSelfPermission(context, command.permission) == PackageManager.PERMISSION_GRANTED
            }
        }
}
