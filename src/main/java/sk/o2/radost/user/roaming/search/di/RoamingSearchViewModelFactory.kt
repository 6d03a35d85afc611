/*
 * Metro constructor-injects this holder with a dispatcher provider, language resolver and roaming
 * repository, each exposed as a public property.
 */
package sk.o2.radost.user.roaming.search.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.language.LanguageResolver
import sk.o2.radost.user.roaming.data.RoamingRepositoryImpl

@Inject
class RoamingSearchViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val languageResolver: LanguageResolver,
    val roamingRepository: RoamingRepositoryImpl,
)
