/*
 * Keeps stored tariffs matching the latest list and streams them: saveTariffs deletes rows absent
 * from the list and upserts the rest, and observeTariffs re-runs the query on the io dispatcher
 * after each change, mapping rows through mapper.
 */
package sk.o2.radost.tariff

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.radost.tariff.db.TariffQueries

@ContributesBinding(AppScope::class)
@Inject
class TariffDaoImpl(
    private val tariffQueries: TariffQueries,
    private val dispatcherProvider: DispatcherProvider,
) : TariffDao {

    override fun saveTariffs(list: List<RadostTariff>) {
        // One transaction, so readers never see the deletion without the inserts.
        tariffQueries.transaction {
            val incomingTariffIds = list.map { it.tariffId.value }
            tariffQueries.deleteAllExcept(incomingTariffIds)

            tariffQueries.insertOrReplace(list)
        }
    }

    override fun observeTariffs(): Flow<List<RadostTariff>> {
        return tariffQueries.tariffs(::mapper)
            .asFlow()
            .mapToList(dispatcherProvider.io)
    }
}
