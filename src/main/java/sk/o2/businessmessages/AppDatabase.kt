/*
 * SQLDelight database giving access to business message queries, with transaction support from
 * Transacter.
 */
package sk.o2.businessmessages

import app.cash.sqldelight.Transacter
import sk.o2.businessmessages.db.BusinessMessageQueries

interface AppDatabase : Transacter {
    val businessMessageQueries: BusinessMessageQueries

    companion object
}
