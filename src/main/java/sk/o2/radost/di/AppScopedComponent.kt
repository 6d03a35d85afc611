/*
 * Exposes a set of Scoped values through one read-only property.
 */
package sk.o2.radost.di

import scope.Scoped

interface AppScopedComponent {
    val scoped: Set<Scoped>
}
