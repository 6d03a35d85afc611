/*
 * Single-instance repository in OnboardingScope that passes the DAO's country stream through share
 * on GlobalScope.
 */
package sk.o2.radost.onboarding.country

import com.squareup.anvil.annotations.ContributesBinding
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import sk.o2.base.di.SingleInstance
import sk.o2.base.ext.share
import sk.o2.onboarding.di.OnboardingScope

@ContributesBinding(OnboardingScope::class)
@SingleInstance
@Suppress("OPT_IN_USAGE")
internal class CountryRepositoryImpl(dao: CountryDao) : CountryRepository {
    /**
     * lazy waits to build the shared flow until the first observeCountries call, and every later
     * caller then gets the same flow. GlobalScope ties the sharing to no onboarding lifetime.
     */
    private val countries: Flow<List<Country>> by lazy {
        dao.observeCountries().share(GlobalScope)
    }

    override fun observeCountries() = countries
}
