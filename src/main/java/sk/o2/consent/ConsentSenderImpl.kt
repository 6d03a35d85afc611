/*
 * Writes each consent change to the local consent table first and then posts it to the backend on
 * a background scope, so the table changes even when the post fails. Only a successful post marks
 * the rows synced. sendConsentChange does the local write and then calls resendConsentChange,
 * which can also be called on its own for rows that are still unsynced. observeConsents hands the
 * table's query flow to ConsentedFlow.
 */
package sk.o2.consent

import app.cash.sqldelight.coroutines.asFlow
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import sk.o2.consent.db.ConsentQueries
import sk.o2.logger.LOG

/**
 * Keeps the user's consents: each change is written to the consent table at once (unsynced) and
 * then sent to the backend; a sent change marks its rows synced. A failed send leaves them
 * unsynced for [resendConsentChange].
 */
@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
@Inject
class ConsentSenderImpl internal constructor(
    private val consentDao: ConsentDao,
    private val consentQueries: ConsentQueries,
    private val apiClient: ConsentApiClient,
) : ConsentSender {

    /**
     * SupervisorJob stops one failed send from cancelling the scope and every later send; the
     * sends run on the DAO's io dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + consentDao.dispatcherProvider.io)

    override fun sendConsentChange(consentChange: ConsentChangeRequest) {
        // Splits the changes into given and withdrawn; for example, GIVEN analytics plus WITHDRAWN
        // marketing makes two updateConsents calls. Consent.Type.valueOf throws on a key that
        // names no type.
        consentChange.changes
            .groupBy({ it.status == STATUS_GIVEN }, { Consent.Type.valueOf(it.key) })
            .forEach { (given, types) -> consentDao.updateConsents(types.toSet(), given) }
        resendConsentChange(consentChange)
    }

    override fun resendConsentChange(consentChange: ConsentChangeRequest) {
        scope.launch {
            try {
                apiClient.sendChange(consentChange)
            } catch (e: Exception) {
                LOG.warning("Consent change to ${consentChange.path} not sent: $e")
                // Returning here skips markSynced, so the rows stay unsynced.
                return@launch
            }
            // markSynced flags a row only if its given still matches the sent status, so a newer
            // opposite change written in the meantime stays unsynced.
            consentQueries.transaction {
                consentChange.changes.forEach { change ->
                    consentQueries.markSynced(Consent.Type.valueOf(change.key), change.status == STATUS_GIVEN)
                }
            }
        }
    }

    override fun observeConsents(consents: Set<Consent.Type>): Flow<Set<Consent.Type>> =
        ConsentedFlow(consentQueries.consents(consents).asFlow(), consentDao)
}
