package sk.o2.quasavel.db

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/** Queries of the blockedCall table; the DAOs of its area add the ones they run. */
public class BlockedCallQueries(
    driver: SqlDriver,
    private val blockedCallAdapter: BlockedCall.Adapter,
) : TransacterImpl(driver)
