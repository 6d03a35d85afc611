/*
 * Reads and writes a subscriber's promo codes through the generated SQL queries. Observing gives a
 * flow that re-runs the select when the table changes and maps rows on the IO dispatcher. Saving
 * loads the stored codes and matches them with the given list by id. It then inserts, updates or
 * deletes rows so that storage follows that list.
 */
package sk.o2.promocodes

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.squareup.anvil.annotations.ContributesBinding
import kotlinx.coroutines.flow.Flow
import sk.o2.base.DispatcherProvider
import sk.o2.base.di.AppScope
import sk.o2.promocodes.db.PromoCodeQueries
import sk.o2.sqldelight.diff
import sk.o2.subscriber.SubscriberId

@ContributesBinding(AppScope::class)
class PromoCodeDaoImpl(
    private val queries: PromoCodeQueries,
    private val dispatcherProvider: DispatcherProvider,
) : PromoCodeDao {
    /**
     * Each emission is the full current list for this subscriber, built with promoCodeDbMapper.
     */
    override fun observePromoCodes(subscriberId: SubscriberId): Flow<List<PromoCode>> = queries
        .selectPromoCodes(subscriberId, promoCodeDbMapper)
        .asFlow()
        .mapToList(dispatcherProvider.io())

    override fun savePromoCodes(promoCodes: List<PromoCode>, subscriberId: SubscriberId) {
        // Compares the stored codes with the given ones and applies the differences
        diff(
            queries,
            localGetter = { queries.selectPromoCodes(subscriberId, promoCodeDbMapper).executeAsList() },
            localKey = { it.id },
            remote = promoCodes,
            remoteKey = { it.id },
        ) { rs ->
            rs.added.forEach {
                // PromoCode has no subscriber field, so the owner comes from the method argument.
                queries.insertPromoCode(
                    validToTimestamp = it.validToTimestamp,
                    value = it.value,
                    assignedToMsisdn = it.assignedToMsisdn,
                    type = it.type,
                    id = it.id,
                    subscriberId = subscriberId,
                )
            }
            rs.updated.forEach {
                // Every column is overwritten from the remote copy, even columns whose values did
                // not change.
                queries.updatePromoCode(
                    validToTimestamp = it.remote.validToTimestamp,
                    value = it.remote.value,
                    assignedToMsisdn = it.remote.assignedToMsisdn,
                    type = it.remote.type,
                    id = it.remote.id,
                    subscriberId = subscriberId,
                )
            }
            rs.removed.forEach {
                // Deletes by id together with subscriberId, the same pair the rows were inserted
                // with.
                queries.deletePromoCode(
                    id = it.id,
                    subscriberId = subscriberId
                )
            }
        }
    }
}
