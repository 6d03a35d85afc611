/*
 * Implements Dagger's Factory contract for OverUsageDetailsDaoImpl, with an empty companion
 * object.
 */
package sk.o2.radost.user.overusagedetails

import dagger.internal.Factory

class OverUsageDetailsDaoImpl_Factory : Factory<OverUsageDetailsDaoImpl> {
    override fun get(): OverUsageDetailsDaoImpl = throw NullPointerException()

    companion object
}
