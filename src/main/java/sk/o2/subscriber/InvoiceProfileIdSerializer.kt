/*
 * Binds IdSerializer to InvoiceProfileId, using its constructor as the factory.
 */
package sk.o2.subscriber

import sk.o2.serialization.IdSerializer

public object InvoiceProfileIdSerializer : IdSerializer<InvoiceProfileId>(
    factory = ::InvoiceProfileId,
    serialName = "InvoiceProfileId",
)
