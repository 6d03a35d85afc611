/*
 * Formats a tariff's annual price, or gives null when there is none.
 */
@file:JvmName("TariffChangeViewModelKt")

package sk.o2.radost.settings.tariffchange

import sk.o2.formatter.formatPrice
import sk.o2.radost.tariff.RadostTariff

internal fun formatAnnualPrice(tariff: RadostTariff) = tariff.annualPayment?.price?.let { formatPrice(it, true) }
