/*
 * SQLDelight transacter that also exposes the generated discount queries.
 */
package sk.o2.radost.user.discount

import app.cash.sqldelight.Transacter
import sk.o2.radost.user.discount.db.DiscountQueries

interface AppDatabase : Transacter {
    val discountQueries: DiscountQueries
}
