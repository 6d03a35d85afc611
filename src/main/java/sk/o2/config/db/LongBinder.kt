/*
 * Binds a nullable Long to parameter 0 of a prepared statement when invoked.
 */
package sk.o2.config.db

import app.cash.sqldelight.db.SqlPreparedStatement

class LongBinder(private val value: Long?) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindLong(0, value)
    }
}
