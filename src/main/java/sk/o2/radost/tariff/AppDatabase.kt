/*
 * SQLDelight database handle exposing tariff queries plus transaction support from Transacter.
 */
package sk.o2.radost.tariff

import app.cash.sqldelight.Transacter
import sk.o2.radost.tariff.db.TariffQueries

interface AppDatabase : Transacter {
    val tariffQueries: TariffQueries

    companion object
}
