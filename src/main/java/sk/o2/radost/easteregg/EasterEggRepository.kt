package sk.o2.radost.easteregg

import kotlinx.coroutines.flow.Flow

/**
 * The suspending calls throw when they fail; the flow tells whether the hidden easter egg shows.
 */
public interface EasterEggRepository {
    public suspend fun redeemPromoCode(promoCode: String)

    public suspend fun openEasterEgg(gift: EasterEggGift)

    public suspend fun fetchEasterEgg()

    public fun getEasterEggsFlow(): Flow<Boolean>
}
