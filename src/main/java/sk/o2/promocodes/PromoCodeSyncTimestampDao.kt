package sk.o2.promocodes

import sk.o2.subscriber.SubscriberId

/** When the subscriber's promo codes were last synced (PromoCodeSyncTimestampDaoImpl). */
interface PromoCodeSyncTimestampDao {
    fun getSyncTimestamp(subscriberId: SubscriberId): Long

    fun saveSyncTimestamp(timestamp: Long, subscriberId: SubscriberId)
}
