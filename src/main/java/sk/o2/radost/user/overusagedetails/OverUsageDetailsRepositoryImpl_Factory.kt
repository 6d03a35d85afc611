/*
 * Implements Dagger's Factory contract for OverUsageDetailsRepositoryImpl, with an empty companion
 * object.
 */
package sk.o2.radost.user.overusagedetails

import dagger.internal.Factory

class OverUsageDetailsRepositoryImpl_Factory : Factory<OverUsageDetailsRepositoryImpl> {
    override fun get(): OverUsageDetailsRepositoryImpl = throw NullPointerException()

    companion object
}
