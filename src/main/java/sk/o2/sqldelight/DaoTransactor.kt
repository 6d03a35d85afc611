package sk.o2.sqldelight

/** Runs [body] in one database transaction: all its writes are kept, or none when it throws. */
interface DaoTransactor {
    fun <T> transaction(body: () -> T): T
}
