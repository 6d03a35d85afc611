/*
 * Exposes roaming zone price queries alongside transaction support from SQLDelight's Transacter.
 */
package sk.o2.radost.user.roaming

import app.cash.sqldelight.Transacter
import sk.o2.radost.user.roaming.db.RoamingZonePriceQueries

interface AppDatabase : Transacter {

  val roamingZonePriceQueries: RoamingZonePriceQueries

  companion object
}
