package sk.o2.globalprocessing

import kotlinx.coroutines.flow.Flow

/**
 * Whether any change of the subscriber is still being processed (a service, tariff, payment or
 * promo code mutation); GlobalProcessingRepositoryImpl combines them.
 */
interface GlobalProcessingRepository {
    val isGlobalProcessing: Flow<Boolean>
}
