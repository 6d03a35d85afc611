/*
 * Exposes a subscriber identifier alongside a set of Scoped instances.
 */
package sk.o2.auth.di

import scope.Scoped
import subscriber.SubscriberId

internal interface SubscriberScopedComponent {
    val subscriberId: SubscriberId

    val scoped: Set<Scoped>
}
