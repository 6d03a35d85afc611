/*
 * Sealed base type for rows of the rated events list, such as EventItem.
 */
package sk.o2.radost.user.ratedevents

public sealed class Item
