/*
 * Marker interface with no members, implemented by the loader controller.
 */
package sk.o2.radost.user.selectsubscriber

interface SelectSubscriberNavigator
