/*
 * Key of Migration7's map; data-class equality merges entries with equal service and subscriber.
 */
package sk.o2.radost.db.migration

internal data class ServiceAndSubscriber(val serviceId: String, val subscriberId: String)
