/*
 * Exposes only a set of Scoped instances, with no subscriber identifier.
 */
package sk.o2.auth.di

import scope.Scoped

internal interface UserScopedComponent {

    val scoped: Set<Scoped>

}
