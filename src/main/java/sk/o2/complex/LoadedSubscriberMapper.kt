package sk.o2.complex

import sk.o2.complex.model.ApiComplex
import sk.o2.customer.CustomerId
import sk.o2.subscriber.InvoiceProfileId
import sk.o2.subscriber.LoadedSubscriber
import sk.o2.subscriber.SubscriberPermission

/** Makes the loaded subscriber (tariff, activation, termination, port-in) of a fetched complex. */
interface LoadedSubscriberMapper {
    fun toLoadedSubscriber(
        apiComplex: ApiComplex,
        permissions: Set<SubscriberPermission>,
        canTopUp: Boolean,
        o2PaydId: InvoiceProfileId?,
        customerId: CustomerId,
    ): LoadedSubscriber
}
