/*
 * Exposes the url table's queries within a transactional database.
 */
package sk.o2.url

import app.cash.sqldelight.Transacter
import sk.o2.url.db.UrlQueries

interface AppDatabase : Transacter {
    val urlQueries: UrlQueries
}
