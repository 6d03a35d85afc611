package sk.o2.subscriber

import sk.o2.serialization.IdSerializer

public class InvoiceProfileIdSerializer(
    factory: (String) -> InvoiceProfileId,
    serialName: String,
) : IdSerializer<InvoiceProfileId>(factory, serialName) {
    public companion object {
        /**
         * Decoding builds ids through the constructor, so empty values still throw.
         */
        public val instance: InvoiceProfileIdSerializer = InvoiceProfileIdSerializer(
            factory = ::InvoiceProfileId,
            serialName = "InvoiceProfileId",
        )
    }
}
