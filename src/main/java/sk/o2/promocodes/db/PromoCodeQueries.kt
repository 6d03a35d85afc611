package sk.o2.promocodes.db

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/** Queries of the promoCode table; the DAOs of its area add the ones they run. */
public class PromoCodeQueries(
    driver: SqlDriver,
    private val promoCodeAdapter: PromoCode.Adapter,
) : TransacterImpl(driver)
