/*
 * One row of the accumulatedOverUsage table, keyed by id and subscriber, with its over-usage list
 * and sync time; Adapter carries the converters for the JSON list and subscriber id columns.
 */
package sk.o2.radost.user.overusagedetails.db

import sk.o2.sqldelight.IdColumnAdapter
import sk.o2.sqldelight.JsonColumnAdapter
import sk.o2.subscriber.SubscriberId

data class AccumulatedOverUsage(
  val id: String,
  val data_: List<sk.o2.radost.user.overusagedetails.AccumulatedOverUsage>,
  val syncTimestamp: Long,
  val subscriberId: SubscriberId,
) {
  class Adapter(
    val subscriberIdAdapter: IdColumnAdapter<SubscriberId>,
    val data_Adapter: JsonColumnAdapter<List<sk.o2.radost.user.overusagedetails.AccumulatedOverUsage>>,
  )
}
