package sk.o2.radost.auth

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import sk.o2.onboarding.di.OnboardingScope

/**
 * The transaction is spent, so the whole onboarding session ends, on the auth server too; the
 * onboarding graph and the saved flow go with it (OnboardingAuthRepository.logout).
 */
@ContributesBinding(OnboardingScope::class)
@Inject
class FaceRecoExpirationLogouterImpl(
    private val onboardingAuthRepository: OnboardingAuthRepository,
) : FaceRecoExpirationLogouter {
    override suspend fun logout(args: FaceRecoLogoutArgs) {
        onboardingAuthRepository.logout(remote = true)
    }
}
