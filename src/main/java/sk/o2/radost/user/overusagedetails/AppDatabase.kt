/*
 * SQLDelight transacter that exposes the accumulated over-usage queries, so they can run inside
 * its transactions.
 */
package sk.o2.radost.user.overusagedetails

import app.cash.sqldelight.Transacter
import sk.o2.radost.user.overusagedetails.db.AccumulatedOverUsageQueries

interface AppDatabase : Transacter {
    val accumulatedOverUsageQueries: AccumulatedOverUsageQueries

    companion object
}
