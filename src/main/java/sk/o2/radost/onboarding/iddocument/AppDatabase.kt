/*
 * Exposes the ID document queries on a SQLDelight transacter, so they can run inside transactions.
 */
package sk.o2.radost.onboarding.iddocument

import app.cash.sqldelight.Transacter
import sk.o2.radost.onboarding.iddocument.db.IdDocumentQueries

interface AppDatabase : Transacter {
    val idDocumentQueries: IdDocumentQueries
}
