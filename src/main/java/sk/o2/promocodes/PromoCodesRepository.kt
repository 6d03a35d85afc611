package sk.o2.promocodes

import kotlinx.coroutines.flow.Flow

/**
 * The subscriber's promo codes: synced from the backend and stored, applied and verified there.
 * PromoCodesRepositoryImpl is the one implementation (SubscriberScope).
 */
interface PromoCodesRepository {
    suspend fun syncPromoCodes()

    fun observePromoCodes(): Flow<List<PromoCode>>

    suspend fun resetPromoCodeSendingMutationState()

    /** True while an applied promo code is being sent or awaits its result. */
    fun observeMutationState(): Flow<Boolean>

    suspend fun applyPromoCode(promoCode: String)

    suspend fun verifyPromoCode(promoCode: String): EligiblePromoCode
}
