/*
 * A Scoped face-engine initializer; its nested provider yields the license resource id.
 */
package sk.o2.radost.dot

import sk.o2.scoped.Scoped

interface DotInitializer : Scoped {
    fun interface LicenseResourceProvider {
        fun get(): Int
    }
}
