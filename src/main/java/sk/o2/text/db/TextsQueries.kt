/*
 * Reads the one stored texts row and clears the table. The JSON column is decoded through the
 * adapter's imagesAdapter, and a delete notifies observers of the texts table.
 */
package sk.o2.text.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

public class TextsQueries(
    driver: SqlDriver,
    private val textsAdapter: Texts.Adapter,
) : TransacterImpl(driver) {
    /**
     * LIMIT 1 without ORDER BY takes any single row, and the non-null assertion throws on a null
     * column.
     */
    public fun texts(): Query<Texts> =
        Query(-1_521_843_034, arrayOf("texts"), driver, "Texts.sq", "texts", "SELECT texts FROM texts LIMIT 1") { cursor ->
            Texts(textsAdapter.imagesAdapter.decode(cursor.getString(0)!!))
        }

    public fun deleteAll() {
        driver.execute(-1_521_843_033, """DELETE FROM texts""", 0)
        notifyQueries(-1_521_843_033) { emit -> emit("texts") }
    }
}
