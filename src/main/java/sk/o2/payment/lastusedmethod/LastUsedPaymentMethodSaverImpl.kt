/*
 * Stores the last used payment's MSISDN and payment ID as two separate DataStorage entries, each
 * under its own DataType key.
 */
package sk.o2.payment.lastusedmethod

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LastUsedPaymentMethodSaverImpl(
    private val dataStorage: DataStorage,
): LastUsedPaymentMethodSaver {
    override suspend fun saveLastUsedPaymentMethod(msisdn: String, paymentId: Long) {
        // Both writes run in order inside one IO context, and the function returns after both save
        // calls return.
        withContext(Dispatchers.IO) {
            dataStorage.save(
                DataType.USED_PAYMENT_MSISDN,
                data = msisdn,
            )
            dataStorage.save(
                DataType.USED_PAYMENT_ID,
                data = paymentId,
            )
        }
    }
}
