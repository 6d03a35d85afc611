package sk.o2.radost.easteregg

import kotlinx.coroutines.flow.Flow

/**
 * Suspending calls report their outcome through Result; the flow streams the stored egg state.
 */
public interface EasterEggRepository {
    public suspend fun redeemPromoCode(promoCode: String): Result<Unit>

    public suspend fun openEasterEgg(gift: EasterEggGift): Result<EasterEggGift>

    public suspend fun fetchEasterEgg(): Result<EasterEggGift>

    public fun getEasterEggsFlow(): Flow<EasterEggs?>
}
