package sk.o2.radost.tariff

import kotlinx.coroutines.flow.Flow

/**
 * Internal, so code outside this module cannot reach it.
 */
internal interface TariffDao {

    fun observeTariffs(): Flow<List<RadostTariff>>

    fun saveTariffs(tariffs: List<RadostTariff>)
}
