package sk.o2.country

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow

@ContributesBinding(AppScope::class)
@Inject
class CountryRepositoryImpl(private val dao: CountryDao) : CountryRepository {
    override fun countries(): Flow<List<Country>> = dao.getCountries()
}
