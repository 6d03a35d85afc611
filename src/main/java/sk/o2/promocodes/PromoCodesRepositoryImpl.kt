/*
 * Subscriber-scoped repository that syncs promo codes from the API into local storage, exposes
 * them as a flow, and applies or verifies codes. Sync hands the fetched list to a save action run
 * in a DAO transaction. Applying a code moves a per-subscriber mutation state to Sending and then
 * Sent, or back to None on failure. Verification is refused while that state is not None.
 */
package sk.o2.promocodes

import sk.o2.base.di.SubscriberScope

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlin.time.Clock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import sk.o2.clock.toEpochMillis
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.mutation.MutationIdGenerator
import sk.o2.mutation.MutationState
import sk.o2.net.ApiException
import sk.o2.promocodes.remote.PromoCodesApiClient
import sk.o2.sqldelight.DaoTransactor
import sk.o2.subscriber.SubscriberId

@ContributesBinding(SubscriberScope::class)
@Inject
@SingleIn(SubscriberScope::class)
class PromoCodesRepositoryImpl(
    private val apiClient: PromoCodesApiClient,
    private val subscriberId: SubscriberId,
    private val promoCodeDao: PromoCodeDao,
    private val syncTimestampDao: PromoCodeSyncTimestampDao,
    private val processingStateHolder: PromoCodeProcessingStateHolder,
    private val mutationIdGenerator: MutationIdGenerator,
    private val dispatcherProvider: DispatcherProvider,
    private val clock: Clock,
    private val daoTransactor: DaoTransactor,
) : PromoCodesRepository {
    /**
     * Serialises applyPromoCode calls so the state check and the switch to Sending cannot
     * interleave between two callers on this instance.
     */
    private val applyMutex = Mutex()

    override suspend fun syncPromoCodes() {
        withContext(dispatcherProvider.io) {
            val remotePromoCodes = try {
                apiClient.getPromoCodes()
            } catch (e: ApiException) {
                when (e.status) {
                    // A 404 is treated as an empty list, so the save action then deletes every
                    // stored code of this subscriber.
                    404 -> emptyList() // no codes -> HTTP 404
                    else -> throw e
                }
            }
            // The diff, the writes and the sync timestamp all go through this call. The timestamp
            // is saved only if writing the codes did not throw.
            daoTransactor.transaction(
                PromoCodeSaveAction(
                    promoCodeDao = promoCodeDao,
                    syncTimestampDao = syncTimestampDao,
                    remotePromoCodes = remotePromoCodes,
                    subscriberId = subscriberId,
                    clock = clock,
                )
            )
        }
    }

    /**
     * Re-queries the table and emits the full list on the DAO's io dispatcher each time the query
     * is notified of a change.
     */
    override fun observePromoCodes(): Flow<List<PromoCode>> =
        promoCodeDao.queries.promoCodes(subscriberId, ::PromoCode)
            .asFlow()
            .mapToList(promoCodeDao.dispatcherProvider.io)

    override suspend fun resetPromoCodeSendingMutationState() {
        withContext(dispatcherProvider.io) {
            processingStateHolder.clearMutationState(subscriberId)
        }
    }

    override fun observeMutationState(): Flow<Boolean> {
        return processingStateHolder.isPromoCodeProcessing(subscriberId)
    }

    override suspend fun applyPromoCode(promoCode: String) {
        withContext(dispatcherProvider.io) { applyMutex.withLock {
            // check for repository internal state
            val mutationState = processingStateHolder.getMutationState(subscriberId)
            // Only a missing state or None allows a new attempt. Sending or Sent blocks further
            // codes until the state is cleared, for example by resetPromoCodeSendingMutationState.
            if (mutationState != null && mutationState != MutationState.None) {
                throw IllegalStateException("Promo code mutation state not None.")
            }

            return@withContext try {
                // Sending is stored before the network call so that observers of the state see the
                // request in progress.
                processingStateHolder.saveMutationState(subscriberId, MutationState.Sending)

                val mutationId = mutationIdGenerator.generate()

                apiClient.applyPromoCode(
                    promoCodeId = mutationId,
                    promoCode = promoCode,
                )

                processingStateHolder.saveMutationState(
                    subscriberId,
                    MutationState.Sent(
                        id = mutationId,
                        timestamp = clock.toEpochMillis(),
                    )
                )
            } catch (e: Exception) {
                // Any exception, including coroutine cancellation, returns the state to None so a
                // later attempt is not blocked, and is then rethrown to the caller.
                processingStateHolder.saveMutationState(subscriberId, MutationState.None)
                throw e
            }
        } }
    }

    override suspend fun verifyPromoCode(promoCode: String): EligiblePromoCode {
        return withContext(dispatcherProvider.io) {
            val mutationState = processingStateHolder.getMutationState(subscriberId)
            // Same guard as in applyPromoCode, but without the mutex, so it can run concurrently
            // with an apply.
            if (mutationState != null && mutationState != MutationState.None) {
                throw IllegalStateException("Promo code mutation state not None.")
            }

            val status = apiClient.verifyPromoCode(promoCode)
            // An ineligible code becomes an exception that carries the API description as its
            // reason.
            if (status.isEligible) {
                EligiblePromoCode(
                    promoCode = promoCode,
                    description = status.description,
                )
            } else {
                throw IneligiblePromoCodeException(
                    promoCode = promoCode,
                    reason = status.description,
                )
            }
        }
    }
}
