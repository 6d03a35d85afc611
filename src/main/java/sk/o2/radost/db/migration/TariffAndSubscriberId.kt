/*
 * Pairs a subscriber's active tariff with that subscriber's id.
 */
package sk.o2.radost.db.migration

import sk.o2.radost.user.subscriber.ActiveTariff
import sk.o2.subscriber.SubscriberId

internal data class TariffAndSubscriberId(
    val tariff: ActiveTariff,
    val subscriberId: SubscriberId
)
