/*
 * Provides a user-scoped Scoped implementation, one instance per UserScope, contributed into that
 * scope's set, whose clear and dispose do nothing.
 */
package sk.o2.auth.di

import sk.o2.base.di.UserScope

import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import sk.o2.base.di.QualifiedWith
import sk.o2.scoped.Scoped

@ContributesIntoSet(UserScope::class)
@Inject
@SingleIn(UserScope::class)
@QualifiedWith
class DummyScoped : Scoped {
    override fun clear() {
        // no op
    }

    override fun dispose() {
        // no op
    }
}
