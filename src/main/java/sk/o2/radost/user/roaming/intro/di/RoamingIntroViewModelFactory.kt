/*
 * Bundles the Metro-injected dispatcher provider, URLs repository and easter-egg repository that
 * RoamingIntroViewModel takes. The initial state, intent helper and controller are left for the
 * caller to supply.
 */
package sk.o2.radost.user.roaming.intro.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.easteregg.EasterEggRepository
import sk.o2.radost.url.UrlsRepositoryImpl

@Inject
class RoamingIntroViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val urlsRepository: UrlsRepositoryImpl,
    val easterEggRepository: EasterEggRepository,
)
