/*
 * Exposes stored tariffs as a flow, obtained once from the DAO when the repository is constructed.
 */
package sk.o2.radost.tariff

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject

@ContributesBinding(AppScope::class)
@Inject
class TariffRepositoryImpl(
    tariffDao: TariffDao,
) : TariffRepository {
    val tariffs = tariffDao.observeTariffs()
}
