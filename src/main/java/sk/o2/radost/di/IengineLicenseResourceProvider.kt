/*
 * Supplies the raw resource id of the iengine license file.
 */
package sk.o2.radost.di

import sk.o2.radost.R
import sk.o2.radost.dot.DotInitializer

internal class IengineLicenseResourceProvider : DotInitializer.LicenseResourceProvider {
    override fun get(): Int = R.raw.iengine
}
