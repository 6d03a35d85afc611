/*
 * Reads and writes the country table through a SqlDriver: countries wraps a SELECT in a Query that
 * maps each row through a caller's mapper, and both writes then notify listeners on the country
 * table.
 */
package sk.o2.radost.onboarding.country.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

public class CountryQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Columns 0 and 1 are id and name; !! throws if either comes back null, which the NOT NULL
   * schema rules out.
   */
  public fun <T : Any> countries(mapper: (
    id: String,
    name: String,
  ) -> T): Query<T> = Query(-1_481_667_937, arrayOf("country"), driver, "Country.sq", "countries",
      "SELECT id, name FROM country") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!
    )
  }

  public fun countries(): Query<Country> = countries { id, name ->
    Country(
      id,
      name
    )
  }

  public fun deleteCountries() {
    driver.execute(-1_883_735_820, """DELETE FROM country""", 0)
    notifyQueries(-1_883_735_820) { emit ->
      emit("country")
    }
  }

  public fun insertCountry(
    id: String,
    name: String,
  ) {
    driver.execute(-2_029_363_960,
        """INSERT INTO country(id, name) VALUES (?, ?)""", 2) {
          bindString(0, id)
          bindString(1, name)
        }
    notifyQueries(-2_029_363_960) { emit ->
      emit("country")
    }
  }
}
