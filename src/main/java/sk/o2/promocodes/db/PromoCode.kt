/*
 * Holds one stored promo code of a subscriber, with adapters that turn its id, type, subscriber
 * and number into the strings kept in the table.
 */
package sk.o2.promocodes.db

import app.cash.sqldelight.ColumnAdapter
import sk.o2.msisdn.Msisdn
import sk.o2.promocodes.PromoCodeId
import sk.o2.subscriber.SubscriberId

/** A promoCode row. */
public data class PromoCode(
    public val id: PromoCodeId,
    public val value_: String,
    public val validToTimestamp: Long?,
    public val type: sk.o2.promocodes.PromoCode.Type,
    public val subscriberId: SubscriberId,
    public val assignedToMsisdn: Msisdn?,
) {
    /**
     * The queries encode and decode through these adapters; msisdnAdapter is applied only when a
     * number is present.
     */
    public class Adapter(
        public val idAdapter: ColumnAdapter<PromoCodeId, String>,
        public val typeAdapter: ColumnAdapter<sk.o2.promocodes.PromoCode.Type, String>,
        public val iccidAdapter: ColumnAdapter<SubscriberId, String>,
        public val msisdnAdapter: ColumnAdapter<Msisdn, String>,
    )
}
