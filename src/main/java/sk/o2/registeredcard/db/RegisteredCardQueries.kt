package sk.o2.registeredcard.db

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/** Queries of the registeredCard table; the DAOs of its area add the ones they run. */
public class RegisteredCardQueries(
    driver: SqlDriver,
    private val registeredCardAdapter: RegisteredCard.Adapter,
) : TransacterImpl(driver)
