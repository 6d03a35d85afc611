/*
 * Keeps the current subscriber's payment transactions and debt in local DAOs and exchanges them
 * with the remote API clients. The observe methods return flows straight from the DAOs. The sync
 * and fetch methods pull data from the API and write it back through the DAOs. silentPayment
 * guards a payment request with the debt's mutation state: it moves to Sending before the call and
 * to Sent with the generated id and time after it, and goes back to None on any failure. Every
 * read and write is scoped by the injected subscriberId.
 */
package sk.o2.radost.user.payment.data

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlin.time.Clock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import sk.o2.clock.toEpochMillis
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.mutation.MutationIdGenerator
import sk.o2.mutation.MutationState
import sk.o2.net.ApiException
import sk.o2.radost.user.overusagedetails.OverUsageDetailsApiClient
import sk.o2.radost.user.payment.Debt
import sk.o2.radost.user.payment.DebtId
import sk.o2.radost.user.payment.PaymentTransaction
import sk.o2.radost.user.payment.PaymentTransactionId
import sk.o2.radost.user.payment.PaymentTransactionsRepository
import sk.o2.registeredcard.remote.RegisteredCardApiClient
import sk.o2.subscriber.SubscriberId
import sk.o2.base.di.SubscriberScope

/**
 * One instance exists per subscriber scope and is bound there as the
 * PaymentTransactionsRepository, so subscriberId stays fixed for its lifetime.
 */
@SingleIn(SubscriberScope::class)
@Inject
@ContributesBinding(SubscriberScope::class)
class PaymentTransactionsRepositoryImpl(
    private val registeredCardApiClient: RegisteredCardApiClient,
    private val paymentTransactionsApiClient: PaymentTransactionsApiClient,
    private val overUsageDetailsApiClient: OverUsageDetailsApiClient,
    private val paymentTransactionDao: PaymentTransactionDao,
    private val debtDao: DebtDao,
    private val subscriberId: SubscriberId,
    private val mutationIdGenerator: MutationIdGenerator,
    private val dispatcherProvider: DispatcherProvider,
    private val clock: Clock,
) : PaymentTransactionsRepository {
    override fun observeAllTransactions(): Flow<List<PaymentTransaction>> {
        return paymentTransactionDao.paymentTransactions(subscriberId)
    }

    override fun observeLastTransaction(): Flow<Debt?> {
        return debtDao.debt(subscriberId)
    }

    override suspend fun silentPayment(
        recurringAmount: Double,
        otherAmount: Double,
        annualAmount: Double,
    ) {
        // A missing debt row throws IllegalStateException before any state is changed.
        val debt = debtDao.loadDebt(subscriberId)
            ?: error("No debt")
        // A payment may start only when no mutation is recorded; a debt in Sending or Sent makes
        // the call throw.
        when (debt.paymentMutationState) {
            MutationState.None -> {
                val mutationId = try {
                    // Sending is written before the network call, so a later call that loads the
                    // debt sees it and is rejected by the check above.
                    debtDao.updateMutationState(
                        debtId = debt.id,
                        subscriberId = subscriberId,
                        newMutationState = MutationState.Sending,
                    )
                    // The generated id is sent with the request and becomes the try block's
                    // result, so the Sent state can record it.
                    mutationIdGenerator.generate()
                        .also {
                            registeredCardApiClient.silentPayment(
                                mutationId = it,
                                amount = recurringAmount,
                                updatedBalance = otherAmount,
                                updatedReward = annualAmount,
                            )
                        }
                } catch (e: Exception) {
                    // If the Sending write or the request fails, the state is reset to None so the
                    // debt can be paid again, and the original exception is rethrown.
                    debtDao.updateMutationState(
                        debtId = debt.id,
                        subscriberId = subscriberId,
                        newMutationState = MutationState.None,
                    )
                    throw e
                }
                try {
                    // Records the id and the current epoch millis of the request that was sent.
                    debtDao.updateMutationState(
                        debtId = debt.id,
                        subscriberId = subscriberId,
                        newMutationState = MutationState.Sent(
                            id = mutationId,
                            timestamp = clock.toEpochMillis(),
                        )
                    )
                } catch (e: Exception) {
                    // If recording Sent fails, the state goes back to None and the error
                    // propagates to the caller.
                    debtDao.updateMutationState(
                        debtId = debt.id,
                        subscriberId = subscriberId,
                        newMutationState = MutationState.None,
                    )
                    throw e
                }
            }
            else -> error("Debt payment state not None")
        }
    }

    override suspend fun syncPaymentTransactions() {
        val transactions = try {
            // A 404 counts as having no transactions, so the stored list is replaced with an empty
            // one; any other code propagates and leaves the stored rows untouched.
            PaymentTransactionMapper(paymentTransactionsApiClient.paymentTransactions())
        } catch (apiException: ApiException) {
            when (apiException.code) {
                404 -> emptyList()
                else -> throw apiException
            }
        }

        // Replaces all of this subscriber's stored transactions and stamps them with the sync
        // time.
        paymentTransactionDao.deleteAllAndInsertPaymentTransactions(
            subscriberId = subscriberId,
            paymentTransactions = transactions,
            syncedAt = clock.toEpochMillis(),
        )
    }

    override fun observeTransaction(id: PaymentTransactionId): Flow<PaymentTransaction?> =
        paymentTransactionDao.paymentTransactionById(id.value, subscriberId)

    override suspend fun fetchDebtTransactions(debtId: DebtId) {
        val id = debtId
        // The DAO load, the API fetch and the update all run on the IO dispatcher.
        withContext(dispatcherProvider.io) {
            val debt = debtDao.loadDebt(subscriberId) ?: error("No debt")
            // Only the subscriber's single current debt can be expanded; any other id throws.
            check(debt.id == id) { "Debt with id '$id' not found" }
            // Details already loaded
            if (debt.details != null) return@withContext
            // Charges are requested with the debt's last over-usage payment time, the time
            // otherAmount was computed and that amount. A null result becomes an empty detail
            // list.
            val accumulatedCharges =
                overUsageDetailsApiClient.fetchOverUsageDetails(debt.lastOverUsagePaymentDateTime, debt.otherAmountComputedAt, debt.otherAmount)
            val details = accumulatedCharges?.map {
                // Category codes map to enum values, for example "DATA" becomes ROAMING_DATA. An
                // unknown code throws before updateDetails runs, so nothing is stored.
                Debt.Detail(
                    category = when (it.category) {
                        "OCC" -> Debt.Detail.Category.SINGLE_EXPENSES
                        "DATA" -> Debt.Detail.Category.ROAMING_DATA
                        "VOICE" -> Debt.Detail.Category.VOICE
                        "SMS_MMS" -> Debt.Detail.Category.SMS_MMS
                        "DATA_EXTENSION" -> Debt.Detail.Category.ADDED_DATA
                        "VAS" -> Debt.Detail.Category.PREMIUM
                        "OTHER" -> Debt.Detail.Category.OTHER
                        else -> error("Unknown accumulated charge category '${it.category}'")
                    },
                    amount = it.chargeValueWithVAT,
                )
            } ?: emptyList()

            // Once the stored details read back as non-null, later calls return early without
            // fetching again.
            debtDao.updateDetails(id, subscriberId, details)
        }
    }
}
