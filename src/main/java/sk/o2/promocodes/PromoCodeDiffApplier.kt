/*
 * Builds a function that writes a computed promo code diff into local storage for one subscriber:
 * it inserts new codes, rewrites updated ones and deletes removed ones.
 */
package sk.o2.promocodes

import sk.o2.sqldelight.DiffResult
import sk.o2.subscriber.SubscriberId

internal fun PromoCodeDiffApplier(
    promoCodeDao: PromoCodeDao,
    subscriberId: SubscriberId,
) = { diffResult: DiffResult<PromoCode, PromoCode> ->
    with(promoCodeDao.queries) {
        diffResult.inserted.forEach {
            insertItem(
                it.id,
                it.value,
                it.validToTimestamp,
                it.type,
                it.assignedToMsisdn,
                subscriberId,
            )
        }

        diffResult.updated.forEach { pair ->
            val remote = pair.remote
            updateItem(
                remote.value,
                remote.validToTimestamp,
                remote.type,
                remote.assignedToMsisdn,
                remote.id,
                subscriberId,
            )
        }

        diffResult.deleted.forEach {
            deleteItem(it.id, subscriberId)
        }
    }
}
