/*
 * Names the config key that holds the payment transactions sync TTL.
 */
package sk.o2.radost.user.payment.data

import sk.o2.config.TtlConfigKey

object PaymentTransactionsTtlConfigKey : TtlConfigKey() {
    override val key: String
        get() = "paym_trans_ttl"
}
