package sk.o2.businessmessages.db

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/** Queries of the businessMessage table; the DAOs of its area add the ones they run. */
public class BusinessMessageQueries(
    driver: SqlDriver,
    private val businessMessageAdapter: BusinessMessage.Adapter,
) : TransacterImpl(driver)
