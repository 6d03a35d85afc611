/*
 * Raw SQL over the country table. Each write notifies the listeners of the country table, which is
 * the table selectAll's query registers under.
 */
package sk.o2.country.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import sk.o2.country.CountryId

public class CountryQueries(
    driver: SqlDriver,
    private val countryAdapter: Country.Adapter,
) : TransacterImpl(driver) {
    /**
     * The SQL has no ORDER BY, so the rows come back in no guaranteed order.
     */
    public fun <T : Any> selectAll(mapper: (id: CountryId, name: String) -> T): Query<T> =
        Query(-1_481_667_937, arrayOf("country"), driver, "Country.sq", "selectAll", "SELECT id, name FROM country") { cursor ->
            mapper(countryAdapter.idAdapter.decode(cursor.getString(0)!!), cursor.getString(1)!!)
        }

    public fun insert(id: CountryId, name: String) {
        // A stored id gets its name replaced, so if one save holds duplicate ids, the last name
        // wins.
        driver.execute(-1_481_667_936, """INSERT OR REPLACE INTO country(id, name) VALUES (?, ?)""", 2) {
            bindString(0, countryAdapter.idAdapter.encode(id))
            bindString(1, name)
        }
        notifyQueries(-1_481_667_936) { emit -> emit("country") }
    }

    public fun deleteAll() {
        // Removes every row; saveCountries calls this inside its transaction before inserting.
        driver.execute(-1_481_667_935, """DELETE FROM country""", 0)
        notifyQueries(-1_481_667_935) { emit -> emit("country") }
    }
}
