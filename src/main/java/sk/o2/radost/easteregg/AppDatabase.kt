/*
 * SQLDelight database interface that exposes the easter egg queries and transaction support.
 */
package sk.o2.radost.easteregg

public interface AppDatabase : app.cash.sqldelight.Transacter {
  public val easterEggQueries: EasterEggQueries

  public companion object
}
