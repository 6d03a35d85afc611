/*
 * Serves one country flow. CountryLoader builds it from the DAO on first use, and every later
 * caller gets that same flow.
 */
package sk.o2.country

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow

@ContributesBinding(AppScope::class)
@Inject
class CountryRepositoryImpl(private val dao: CountryDao) : CountryRepository {
    @Suppress("UNCHECKED_CAST")
    private val countries: Flow<List<Country>> by lazy(CountryLoader(dao) as () -> Flow<List<Country>>)

    override fun countries(): Flow<List<Country>> = countries
}
