/*
 * Declares the promo-code database as a Transacter that exposes queries for promo codes and their
 * sync timestamps.
 */
package sk.o2.promocodes

import app.cash.sqldelight.Transacter
import sk.o2.promocodes.db.PromoCodeQueries
import sk.o2.promocodes.db.PromoCodeSyncTimestampQueries

public interface AppDatabase : Transacter {
   public val promoCodeQueries: PromoCodeQueries

   public val promoCodeSyncTimestampQueries: PromoCodeSyncTimestampQueries

   public companion object
}
