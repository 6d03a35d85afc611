/*
 * Declares a Dagger Factory typed to PermissionResolverImpl, reached through its get() method.
 */
package sk.o2.permissions

import dagger.internal.Factory

class PermissionResolverImpl_Factory : Factory<PermissionResolverImpl> {
    override fun get(): PermissionResolverImpl = throw NullPointerException()

    companion object
}
