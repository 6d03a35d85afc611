package sk.o2.customer

import app.cash.sqldelight.Transacter
import sk.o2.customer.db.CustomerQueries

/** The customer module's part of the app's database (its customers belong to the user). */
interface AppDatabase : Transacter, sk.o2.user.AppDatabase {
    val customerQueries: CustomerQueries
}
