/*
 * Holds the list rows as a Signal, plus whether to show the contacts permission container.
 */
package sk.o2.radost.user.ratedevents

import sk.o2.base.Signal

public data class Items(
    public val showContactsPermissionContainer: Boolean,
    val items: Signal<List<Item>>,
)
