/*
 * Database handle exposing the country queries; as a Transacter it can also run them inside
 * transactions.
 */
package sk.o2.radost.onboarding.country

import app.cash.sqldelight.Transacter
import sk.o2.radost.onboarding.country.db.CountryQueries

public interface AppDatabase : Transacter {
  public val countryQueries: CountryQueries

  public companion object
}
