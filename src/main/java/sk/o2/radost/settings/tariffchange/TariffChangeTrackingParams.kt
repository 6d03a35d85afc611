package sk.o2.radost.settings.tariffchange

import sk.o2.analytics.Analytics
import sk.o2.radost.tariff.toKey
import sk.o2.tariff.TariffId

class TariffChangeTrackingParams(
    private val oldTariffId: TariffId,
    private val newTariffName: String
) : (Analytics.Params) -> Unit {
    /**
     * Logs the old tariff by its key but the new tariff by its name.
     */
    override fun invoke(p: Analytics.Params) {
        p["old_tarif"] = oldTariffId.toKey()
        p["new_tarif"] = newTariffName
    }
}
