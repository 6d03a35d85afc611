/*
 * Lets a screen end the onboarding session without suspending: logout launches the remote logout
 * on the IO-dispatcher scope from BaseScoped and returns at once. One instance is shared app-wide
 * and also joins the Scoped set.
 */
package sk.o2.radost.auth

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import dev.zacsweers.metro.binding
import kotlinx.coroutines.launch
import sk.o2.base.ext.resultOf
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.scoped.BaseScoped
import sk.o2.scoped.Scoped

@ContributesBinding(AppScope::class, binding = binding<OnboardingLogouter>())
@ContributesIntoSet(AppScope::class, binding = binding<Scoped>())
@SingleIn(AppScope::class)
@Inject
class OnboardingLogouterImpl(
    dispatcherProvider: DispatcherProvider,
    private val onboardingAuthRepository: OnboardingAuthRepository,
) : BaseScoped(dispatcherProvider.io), OnboardingLogouter {
    override fun logout() {
        scope.launch {
            // The wrapped result is discarded, so callers never learn whether the logout failed.
            resultOf { onboardingAuthRepository.logout(remote = true) }
        }
    }
}
