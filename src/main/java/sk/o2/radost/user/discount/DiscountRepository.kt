/*
 * Streams an optional discount without taking a subscriber id.
 */
package sk.o2.radost.user.discount

import kotlinx.coroutines.flow.Flow

interface DiscountRepository {
    fun observeDiscount(): Flow<Discount?>
}
