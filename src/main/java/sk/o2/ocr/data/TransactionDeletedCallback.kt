/*
 * Logs out the onboarding session when the interceptor reports a deleted transaction, blocking the
 * calling thread until logout completes.
 */
package sk.o2.ocr.data

import kotlinx.coroutines.runBlocking
import sk.o2.logger.LOG
import sk.o2.ocr.utils.TransactionDeletedInterceptor
import sk.o2.radost.auth.OnboardingAuthRepository

class TransactionDeletedCallback(
    private val onboardingAuthRepository: OnboardingAuthRepository,
) : TransactionDeletedInterceptor.Callback {

    override fun onTransactionDeleted() {
        LOG.log("Transaction deleted. Will logout onboarding")
        runBlocking {
            onboardingAuthRepository.logout()
        }
    }
}
