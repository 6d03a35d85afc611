/*
 * Verifies a promo code through PromoCodesRepository, bound per subscriber scope. It refuses when
 * the repository reports that a promo code mutation is already in progress.
 */
package sk.o2.radost.user.discount

import sk.o2.base.di.SubscriberScope

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.first
import sk.o2.promocodes.PromoCodesRepository

@ContributesBinding(SubscriberScope::class)
@Inject
class PromoCodeVerifierImpl(
    private val promoCodesRepository: PromoCodesRepository,
) : PromoCodeVerifier {
    /**
     * Takes only the first value of observeMutationState, so the state is checked once. True
     * throws IllegalStateException, and the repository's verification is never called.
     */
    suspend fun verifyPromoCode(promoCode: String) =
        if (promoCodesRepository.observeMutationState().first()) {
            throw IllegalStateException("Promo code is already processing.")
        } else {
            promoCodesRepository.verifyPromoCode(promoCode)
        }
}
