package sk.o2.quasavel

import kotlinx.coroutines.flow.Flow
import sk.o2.quasavel.db.BlockedCall

/**
 * The call blocker: while the customer has it on and the app holds the system's call-screening
 * role, calls from the configured number prefixes are rejected and listed.
 */
interface QuasaVel {

    val state: Flow<State>

    /** The blocked calls, newest first. */
    fun blockedCalls(): Flow<List<BlockedCall>>

    /** The customer turned the blocker on (and granted the role). */
    fun activate()

    /** The customer turned the blocker off, or declined to turn it on. */
    fun deactivate()

    /** The system granted the call-screening role. */
    fun onRoleGranted()

    /** The customer declined the call-screening role: the blocker is off. */
    fun onRoleDenied()

    /** Whether a call from [number] is to be rejected now; a rejected call is recorded. */
    suspend fun screenCall(number: String): Boolean

    sealed class State {
        /** Never asked: the start-up popup offers the blocker. */
        data object NotRequested : State()

        /** Turned on; [isWorking] is false once the app has lost the call-screening role. */
        data class Enabled(val isWorking: Boolean) : State()

        data object Disabled : State()

        /** The system cannot screen calls (Android 9 and older). */
        data object Ineligible : State()
    }
}
