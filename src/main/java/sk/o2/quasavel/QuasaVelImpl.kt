package sk.o2.quasavel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import sk.o2.config.ConfigDao
import sk.o2.msisdn.Msisdn
import sk.o2.msisdn.parseMsisdn
import sk.o2.quasavel.db.BlockedCall

/**
 * The call blocker on a system with call screening. The customer's choice is stored; whether it
 * works is whether the app holds the call-screening role, checked again on each role result.
 */
class QuasaVelImpl(
    private val quasaVelDao: QuasaVelDao,
    private val configDao: ConfigDao,
    private val blockedCallPrefixesConfigKey: BlockedCallPrefixesConfigKey,
    private val roleChecker: RoleChecker,
) : QuasaVel {

    private val roleResults = MutableStateFlow(0)

    override val state: Flow<QuasaVel.State> =
        combine(quasaVelDao.observeActivated(), roleResults) { activated, _ ->
            when (activated) {
                null -> QuasaVel.State.NotRequested
                true -> QuasaVel.State.Enabled(isWorking = roleChecker.isCallScreeningRoleHeld())
                false -> QuasaVel.State.Disabled
            }
        }.distinctUntilChanged()

    override fun blockedCalls(): Flow<List<BlockedCall>> = quasaVelDao.observeBlockedCalls()

    override fun activate() {
        quasaVelDao.setActivated(true)
        roleResults.update { it + 1 }
    }

    override fun deactivate() {
        quasaVelDao.setActivated(false)
    }

    override fun onRoleGranted() {
        // Granting the role is how the blocker is turned on from its screens.
        activate()
    }

    override fun onRoleDenied() {
        // Declining the role (or confirming the switch-off on the blocker's screen) turns it off.
        deactivate()
    }

    override suspend fun screenCall(number: String): Boolean {
        val state = state.first()
        if (state !is QuasaVel.State.Enabled) return false
        val prefixes = configDao.get(blockedCallPrefixesConfigKey)
        val blocked = prefixes.any { it.isNotEmpty() && number.startsWith(it) }
        // Stored in the national form the list formats ("+421850123456" → "850123456"); a number
        // that is not one is stored as it came.
        if (blocked) quasaVelDao.insertBlockedCall(parseMsisdn(number) ?: Msisdn(number))
        return blocked
    }
}
