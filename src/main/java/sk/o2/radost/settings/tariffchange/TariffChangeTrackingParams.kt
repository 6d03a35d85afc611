/*
 * Adds tariff-change analytics parameters: the old tariff as the key from tariffKey and the new
 * tariff by name; each instance is itself the params-filling function.
 */
package sk.o2.radost.settings.tariffchange

import sk.o2.analytics.Analytics
import sk.o2.radost.tariff.tariffKey
import sk.o2.tariff.TariffId

class TariffChangeTrackingParams(
    private val oldTariffId: TariffId,
    private val newTariffName: String
) : (Analytics.Params) -> Unit {
    override fun invoke(p: Analytics.Params) {
        p.put("old_tarif", tariffKey(oldTariffId))
        p.put("new_tarif", newTariffName)
    }
}
