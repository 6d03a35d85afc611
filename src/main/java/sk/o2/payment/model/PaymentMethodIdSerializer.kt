/*
 * Binds PaymentMethodId's constructor and the name "PaymentMethodId" into the shared IdSerializer.
 */
package sk.o2.payment.model

import sk.o2.serialization.IdSerializer

object PaymentMethodIdSerializer : IdSerializer<PaymentMethodId>(::PaymentMethodId, "PaymentMethodId")
