/*
 * The SQLDelight database handle: transactions plus the blockedCall queries.
 */
package sk.o2.quasavel

import app.cash.sqldelight.Transacter
import sk.o2.quasavel.db.BlockedCallQueries

interface AppDatabase : Transacter {
    val blockedCallQueries: BlockedCallQueries
}
