package sk.o2.quasavel.db

import app.cash.sqldelight.ColumnAdapter
import sk.o2.msisdn.Msisdn

/** A blockedCall row: a call that the call blocker stopped. */
public data class BlockedCall(
    public val id: Long,
    public val msisdn: Msisdn,
    public val timestamp: Long,
) {
    public class Adapter(
        public val msisdnAdapter: ColumnAdapter<Msisdn, String>,
    )
}
