/*
 * When the gone interceptor reports an expired transaction, logs a warning and logs out
 * onboarding, blocking the calling thread until logout finishes.
 */
package sk.o2.radost.onboarding.data

import kotlinx.coroutines.runBlocking
import sk.o2.logger.LOG
import sk.o2.net.GoneInterceptor
import sk.o2.radost.auth.OnboardingAuthRepository

class OnboardingGoneInterceptorCallback(private val authRepository: OnboardingAuthRepository) :
    GoneInterceptor.Callback {
    override fun onGone() {
        LOG.warning("Transaction expired. Will logout onboarding")
        runBlocking { authRepository.logout(true) }
    }
}
