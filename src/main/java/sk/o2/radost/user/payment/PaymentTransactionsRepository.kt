package sk.o2.radost.user.payment

import kotlinx.coroutines.flow.Flow

interface PaymentTransactionsRepository {
    /** Pays the three amounts with the registered card; the debt carries the payment's state. */
    suspend fun silentPayment(recurringAmount: Double, otherAmount: Double, annualAmount: Double)
    suspend fun syncPaymentTransactions()
    suspend fun fetchDebtTransactions(debtId: DebtId)
    fun observeAllTransactions(): Flow<List<PaymentTransaction>>
    /**
     * The element type is nullable, so collectors must handle a missing transaction.
     */
    fun observeTransaction(id: PaymentTransactionId): Flow<PaymentTransaction?>
    /** The subscriber's current debt (what is due), null when none is stored. */
    fun observeLastTransaction(): Flow<Debt?>
}
