/*
 * SQLDelight database exposing key-value queries; its empty companion lets an invoke extension
 * build it from a driver.
 */
package sk.o2.keyvaluestore

import app.cash.sqldelight.Transacter

import sk.o2.keyvaluestore.db.KeyValueQueries

interface AppDatabase : Transacter {

  val keyValueQueries: KeyValueQueries

  companion object
}
