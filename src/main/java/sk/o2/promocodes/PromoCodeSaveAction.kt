/*
 * Reconciles one subscriber's stored promo codes with a freshly fetched remote list, then records
 * when the sync happened. Codes are matched by id inside a database transaction and sorted into
 * inserted, updated and deleted sets, which the diff applier then writes.
 */
package sk.o2.promocodes

import java.util.LinkedHashMap
import kotlin.time.Clock
import sk.o2.clock.toEpochMillis
import sk.o2.sqldelight.DiffResult
import sk.o2.sqldelight.LocalRemotePair
import sk.o2.subscriber.SubscriberId

internal class PromoCodeSaveAction(
    private val promoCodeDao: PromoCodeDao,
    private val syncTimestampDao: PromoCodeSyncTimestampDao,
    private val remotePromoCodes: List<PromoCode>,
    private val subscriberId: SubscriberId,
    private val clock: Clock,
) : () -> Unit {
    override fun invoke() {
        val queries = promoCodeDao.queries
        // Kept as a lambda so the query runs inside the transaction below.
        val localPromoCodes = { queries.promoCodes(subscriberId, ::PromoCode).executeAsList() }
        val diffApplier = PromoCodeDiffApplier(promoCodeDao, subscriberId)
        // Keeps the order of the response, and the later code wins when ids repeat. Entries are
        // removed as they match, so the codes left over are the ones to insert.
        val remotePromoCodesById = remotePromoCodes
            .associateByTo(LinkedHashMap<PromoCodeId, PromoCode>()) { promoCode -> promoCode.id }
        val updated = ArrayList<LocalRemotePair<PromoCode, PromoCode>>()
        val deleted = ArrayList<PromoCode>()
        queries.transaction {
            // Stored codes missing from the response are deleted, matching ones are updated,
            // and the remaining remote codes are inserted.
            for (local in localPromoCodes()) {
                val remote = remotePromoCodesById.remove(local.id)
                if (remote == null) {
                    deleted.add(local)
                } else {
                    updated.add(LocalRemotePair(local, remote))
                }
            }
            diffApplier(DiffResult(remotePromoCodesById.values, updated, deleted))
        }

        val timestamp = clock.toEpochMillis()
        syncTimestampDao.saveSyncTimestamp(timestamp, subscriberId)
    }
}
