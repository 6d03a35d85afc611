package sk.o2.radost.auth

import sk.o2.auth.token.AccessToken
import sk.o2.auth.token.RefreshToken

/**
 * The onboarding (purchase) session: its tokens and the onboarding graph that lives while it does.
 */
interface OnboardingAuthRepository {
    suspend fun login(type: OnboardingLoginType)

    /**
     * Ends the session; [remote] also tells the auth server.
     */
    suspend fun logout(remote: Boolean)

    suspend fun refreshAccessToken(refreshToken: RefreshToken): AccessToken
}
