package sk.o2.complex

import app.cash.sqldelight.Transacter

/** The complex module's part of the app's database. */
interface AppDatabase : Transacter {
    val complexSyncTimestampQueries: ComplexSyncTimestampQueries
}
