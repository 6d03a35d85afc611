/*
 * Pairs a subscriber id with that subscriber's decoded legacy tariff.
 */
package sk.o2.radost.db.migration

import sk.o2.subscriber.SubscriberId

data class LegacyTariffRow(val id: SubscriberId, val legacyTariff: LegacyTariff)
