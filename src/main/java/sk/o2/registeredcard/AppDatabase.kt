/*
 * Exposes the generated registered-card queries through a SQLDelight database that can run
 * transactions.
 */
package sk.o2.registeredcard

import app.cash.sqldelight.Transacter
import sk.o2.registeredcard.db.RegisteredCardQueries

interface AppDatabase : Transacter {
    val registeredCardQueries: RegisteredCardQueries

    companion object
}
