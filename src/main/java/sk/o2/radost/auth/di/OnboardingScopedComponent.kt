/*
 * Exposes the set of Scoped objects that an implementing component provides.
 */
package sk.o2.radost.auth.di

import scope.Scoped

interface OnboardingScopedComponent {
    val scoped: Set<Scoped>
}
