/*
 * An empty marker interface; it declares no members for implementers to provide.
 */
package sk.o2.radost.user.ratedevents

public interface RatedEventNavigator
