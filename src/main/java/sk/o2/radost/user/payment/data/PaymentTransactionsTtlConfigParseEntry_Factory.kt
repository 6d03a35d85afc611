/*
 * Dagger factory with no dependencies that creates a fresh PaymentTransactionsTtlConfigParseEntry
 * on every get() call.
 */
package sk.o2.radost.user.payment.data

import dagger.internal.Factory

public class PaymentTransactionsTtlConfigParseEntry_Factory :
    Factory<PaymentTransactionsTtlConfigParseEntry> {
    public override fun `get`(): PaymentTransactionsTtlConfigParseEntry =
        PaymentTransactionsTtlConfigParseEntry()

    public companion object {
        // A single shared factory instance, which needs no per-use state; @JvmField exposes it as
        // a static field for Java callers.
        @JvmField
        public val INSTANCE: PaymentTransactionsTtlConfigParseEntry_Factory =
            PaymentTransactionsTtlConfigParseEntry_Factory()
    }
}
