/*
 * Adds subscriber queries to the shared customer database; the empty companion gives extensions a
 * place to attach.
 */
package sk.o2.radost.user.subscriber

import app.cash.sqldelight.Transacter
import sk.o2.radost.user.subscriber.db.SubscriberQueries

interface AppDatabase : Transacter, sk.o2.customer.AppDatabase {
  val subscriberQueries: SubscriberQueries

  companion object
}
