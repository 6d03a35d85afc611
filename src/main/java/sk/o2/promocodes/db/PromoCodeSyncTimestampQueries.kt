package sk.o2.promocodes.db

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/** Queries of the promoCodeSyncTimestamp table; the DAOs of its area add the ones they run. */
public class PromoCodeSyncTimestampQueries(
    driver: SqlDriver,
    private val promoCodeSyncTimestampAdapter: PromoCodeSyncTimestamp.Adapter,
) : TransacterImpl(driver)
