package sk.o2.user

import app.cash.sqldelight.Transacter
import sk.o2.user.db.UserQueries

/** The user module's part of the app's database. */
interface AppDatabase : Transacter {
    val userQueries: UserQueries
}
