/*
 * Storage contract that saves tariff lists and observes them as a Flow.
 */
package sk.o2.radost.tariff

import kotlinx.coroutines.flow.Flow

interface TariffDao {

    fun observeTariffs(): Flow<List<RadostTariff>>

    fun saveTariffs(tariffs: List<RadostTariff>)
}
