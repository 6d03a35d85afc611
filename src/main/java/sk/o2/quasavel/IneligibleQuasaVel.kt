package sk.o2.quasavel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import sk.o2.quasavel.db.BlockedCall

/** The call blocker where the system has no call screening: always ineligible, blocks nothing. */
class IneligibleQuasaVel : QuasaVel {
    override val state: Flow<QuasaVel.State> = flowOf(QuasaVel.State.Ineligible)

    override fun blockedCalls(): Flow<List<BlockedCall>> = flowOf(emptyList())

    override fun activate() {}

    override fun deactivate() {}

    override fun onRoleGranted() {}

    override fun onRoleDenied() {}

    override suspend fun screenCall(number: String): Boolean = false
}
