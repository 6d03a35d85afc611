/*
 * Reads and writes the tariff table through a SQLDelight driver, turning each cursor row into
 * caller-chosen values and each call's arguments into bound parameters. Both read paths decode
 * columns by position with the adapters in Tariff.Adapter, so the SELECT column order and the
 * cursor indexes must stay in step. Each write ends by notifying listeners of the "tariff" table,
 * which is what makes live queries such as TariffByIdQuery re-run after a change.
 */
package sk.o2.radost.tariff.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.adapter.primitive.IntColumnAdapter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import sk.o2.radost.tariff.AnnualPayment
import sk.o2.tariff.TariffId

public class TariffQueries(
  driver: SqlDriver,
  private val tariffAdapter: Tariff.Adapter,
) : TransacterImpl(driver) {
  /**
   * Non-null columns are read with !!, so a NULL in any of them throws; the three nullable columns
   * pass through, and annualPayment is decoded from JSON only when present. period comes back as a
   * Long and is narrowed to Int by IntColumnAdapter.
   */
  public fun <T : Any> tariffById(
    id: TariffId,
    mapper: (
      tariffId: TariffId,
      title: String,
      color: String,
      price: Double,
      period: Int,
      dataQuantity: String,
      voiceQuantity: String?,
      euRoamingAllowance: String,
      overUsageUnitPrice: Double?,
      annualPayment: AnnualPayment?,
    ) -> T,
  ): Query<T> = TariffByIdQuery(id) { cursor ->
    mapper(
      tariffAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getDouble(3)!!,
      IntColumnAdapter.decode(cursor.getLong(4)!!),
      cursor.getString(5)!!,
      cursor.getString(6),
      cursor.getString(7)!!,
      cursor.getDouble(8),
      cursor.getString(9)?.let { tariffAdapter.jsonAdapter.decode(it) }
    )
  }

  /**
   * Maps rows straight into Tariff through its constructor, whose parameter order matches the
   * mapper's.
   */
  public fun tariffById(id: TariffId): Query<Tariff> = tariffById(id, ::Tariff)

  /**
   * Same row decoding as tariffById but over every row, with no filter or ORDER BY, so result
   * order is whatever SQLite returns.
   */
  public fun <T : Any> tariffs(mapper: (
    tariffId: TariffId,
    title: String,
    color: String,
    price: Double,
    period: Int,
    dataQuantity: String,
    voiceQuantity: String?,
    euRoamingAllowance: String,
    overUsageUnitPrice: Double?,
    annualPayment: AnnualPayment?,
  ) -> T): Query<T> = Query(-1587146419, arrayOf("tariff"),
      driver, "Tariff.sq", "tariffs", "SELECT id, title, color, price, period, dataQuantity, voiceQuantity, euRoamingAllowance, overUsageUnitPrice, annualPayment FROM tariff")
      { cursor ->
    mapper(
      tariffAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getDouble(3)!!,
      IntColumnAdapter.decode(cursor.getLong(4)!!),
      cursor.getString(5)!!,
      cursor.getString(6),
      cursor.getString(7)!!,
      cursor.getDouble(8),
      cursor.getString(9)?.let { tariffAdapter.jsonAdapter.decode(it) }
    )
  }

  public fun tariffs(): Query<Tariff> = tariffs(::Tariff)

  /**
   * Plain INSERT: a second row with an existing id breaks the primary key and the statement fails
   * instead of updating.
   */
  public fun insertTariff(
    id: TariffId,
    title: String,
    color: String,
    price: Double,
    period: Int,
    dataQuantity: String,
    voiceQuantity: String?,
    euRoamingAllowance: String,
    overUsageUnitPrice: Double?,
    annualPayment: AnnualPayment?,
  ) {
    driver.execute(154091295, "INSERT INTO tariff(id, title, color, price, period, dataQuantity, voiceQuantity, euRoamingAllowance, overUsageUnitPrice, annualPayment) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", 10) {
          bindString(0, tariffAdapter.idAdapter.encode(id))
          bindString(1, title)
          bindString(2, color)
          bindDouble(3, price)
          bindLong(4, IntColumnAdapter.encode(period))
          bindString(5, dataQuantity)
          bindString(6, voiceQuantity)
          bindString(7, euRoamingAllowance)
          bindDouble(8, overUsageUnitPrice)
          // A null annualPayment is stored as NULL rather than encoded.
          bindString(9, annualPayment?.let { tariffAdapter.jsonAdapter.encode(it) })
        }
    notifyQueries(154091295) { emit ->
      emit("tariff")
    }
  }

  /**
   * Removes every row whose id is not among ids; the placeholder list is built to match ids.size.
   */
  public fun deleteAllExcept(ids: Collection<String>) {
    val idIndexes = createArguments(count = ids.size)
    // The SQL text changes with the number of ids, so no statement identifier is passed and the
    // prepared statement is not cached.
    driver.execute(null, "DELETE FROM tariff WHERE id NOT IN $idIndexes", ids.size) {
          ids.forEachIndexed { index, id ->
            bindString(index, id)
          }
        }
    notifyQueries(-1094853318) { emit ->
      emit("tariff")
    }
  }

  /**
   * Upsert: SQLite's OR REPLACE drops any row with the same id and inserts this one, so callers
   * can refresh a tariff without checking first.
   */
  public fun insertOrReplace(
    id: TariffId,
    title: String,
    color: String,
    price: Double,
    period: Int,
    dataQuantity: String,
    voiceQuantity: String?,
    euRoamingAllowance: String,
    overUsageUnitPrice: Double?,
    annualPayment: AnnualPayment?,
  ) {
    driver.execute(-1475520290, "INSERT OR REPLACE INTO tariff(id, title, color, price, period, dataQuantity, voiceQuantity, euRoamingAllowance, overUsageUnitPrice, annualPayment) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", 10) {
          bindString(0, tariffAdapter.idAdapter.encode(id))
          bindString(1, title)
          bindString(2, color)
          bindDouble(3, price)
          bindLong(4, IntColumnAdapter.encode(period))
          bindString(5, dataQuantity)
          bindString(6, voiceQuantity)
          bindString(7, euRoamingAllowance)
          bindDouble(8, overUsageUnitPrice)
          bindString(9, annualPayment?.let { tariffAdapter.jsonAdapter.encode(it) })
        }
    notifyQueries(-1475520290) { emit ->
      emit("tariff")
    }
  }

  /**
   * Keeps the id so each execution rebinds it; registering on the tariff table lets the writes
   * above trigger re-execution for subscribers.
   */
  private inner class TariffByIdQuery<out T : Any>(
    public val id: TariffId,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("tariff", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("tariff", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(154531564,
        "SELECT id, title, color, price, period, dataQuantity, voiceQuantity, euRoamingAllowance, overUsageUnitPrice, annualPayment FROM tariff WHERE id = ?1",
        mapper, 1) {
      // ?1 in the SQL is bound at index 0, the driver's zero-based parameter position.
      bindString(0, tariffAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "Tariff.sq:tariffById"
  }
}
