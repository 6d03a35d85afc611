/*
 * Checks whether the app currently holds Android's call-screening role; QuasaVelImpl asks each
 * time it builds an Enabled state.
 */
package sk.o2.quasavel

import android.app.role.RoleManager
import android.content.Context
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject

/** Whether the app holds the system's call-screening role. */
interface RoleChecker {
    fun isCallScreeningRoleHeld(): Boolean
}

@ContributesBinding(AppScope::class)
@Inject
class AndroidRoleChecker(private val context: Context) : RoleChecker {
    override fun isCallScreeningRoleHeld(): Boolean {
        // No RoleManager service, or a system that does not offer the role, counts as not held.
        val roleManager = context.getSystemService(RoleManager::class.java) ?: return false
        return roleManager.isRoleAvailable(RoleManager.ROLE_CALL_SCREENING) &&
            roleManager.isRoleHeld(RoleManager.ROLE_CALL_SCREENING)
    }
}
