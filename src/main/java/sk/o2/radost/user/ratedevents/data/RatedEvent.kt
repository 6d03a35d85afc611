/*
 * A sealed base that gives every rated event a price and timestamp for shared handling.
 */
package sk.o2.radost.user.ratedevents.data

sealed class RatedEvent {
    abstract val price: Double
    abstract val timestamp: Long
}
