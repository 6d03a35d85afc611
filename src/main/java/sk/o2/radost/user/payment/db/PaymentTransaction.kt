/*
 * Row type of a payment transaction table, tied to a subscriber and optionally a tariff. Adapter
 * bundles the column adapters for the type enum, the tariff id and the subscriber id. The internal
 * constructor keeps code outside the module from building rows directly.
 */
package sk.o2.radost.user.payment.db

import app.cash.sqldelight.EnumColumnAdapter
import sk.o2.sqldelight.IdColumnAdapter
import sk.o2.subscriber.SubscriberId
import sk.o2.tariff.TariffId

data class PaymentTransaction
internal constructor(
    val id: String,
    val amount: Double,
    val originalAmount: Double?,
    val timestamp: Long,
    val hasDetail: Boolean,
    val type: sk.o2.radost.user.payment.PaymentTransaction.Type,
    val tariffId: TariffId?,
    val subscriberId: SubscriberId,
) {
    class Adapter(
        val typeAdapter: EnumColumnAdapter<sk.o2.radost.user.payment.PaymentTransaction.Type>,
        val tariffIdAdapter: IdColumnAdapter<TariffId>,
        val subscriberIdAdapter: IdColumnAdapter<SubscriberId>,
    )
}
