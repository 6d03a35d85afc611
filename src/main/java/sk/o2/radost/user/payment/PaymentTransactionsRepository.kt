package sk.o2.radost.user.payment

import kotlinx.coroutines.flow.Flow

interface PaymentTransactionsRepository {
    suspend fun syncTransactions(recurringAmount: Double, otherAmount: Double, annualAmount: Double)
    suspend fun fetchDebtTransactions(debtId: DebtId)
    fun observeAllTransactions(): Flow<List<Transaction>>
    /**
     * The element type is nullable, so collectors must handle a missing transaction.
     */
    fun observeTransaction(id: PaymentTransactionId): Flow<Transaction?>
    fun observeLastTransaction(): Flow<Transaction?>
    suspend fun clearTransactions()
}
