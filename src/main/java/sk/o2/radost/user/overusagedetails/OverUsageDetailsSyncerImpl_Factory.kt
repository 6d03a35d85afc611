/*
 * Implements Dagger's Factory contract for OverUsageDetailsSyncerImpl, with an empty companion
 * object.
 */
package sk.o2.radost.user.overusagedetails

import dagger.internal.Factory

class OverUsageDetailsSyncerImpl_Factory : Factory<OverUsageDetailsSyncerImpl> {
    override fun get(): OverUsageDetailsSyncerImpl = throw NullPointerException()

    companion object
}
