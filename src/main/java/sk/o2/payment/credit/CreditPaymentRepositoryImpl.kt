/*
 * Wraps the credit payment API client behind the repository interface. Each call moves onto the IO
 * dispatcher, so callers can use it from any thread, and the client's result comes back unchanged.
 */
package sk.o2.payment.credit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sk.o2.payment.model.PaymentInfo
import sk.o2.payment.model.PaymentMethodsInfo

class CreditPaymentRepositoryImpl(
  private val paymentApiClient: CreditPaymentApiClient,
) : CreditPaymentRepository {

  override suspend fun initiatePayment(
      numbers: String
  ): PaymentInfo =
      withContext(Dispatchers.IO) {
        // The caller's numbers string is passed on as the client's number argument.
        paymentApiClient.initiatePayment(number = numbers)
      }

  override suspend fun paymentMethods(numbers: String): PaymentMethodsInfo{
    return withContext(Dispatchers.IO) {
      paymentApiClient.getPaymentMethods()
    }
  }
}
