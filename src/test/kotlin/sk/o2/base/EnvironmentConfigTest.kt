/*
 * Sets the flavour system property and installs a freshly built EnvironmentConfigImpl before each
 * isProduction check. tearDown puts back both the property and the process-wide implementation, so
 * later tests see them as before.
 */
package sk.o2.base

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import sk.o2.radost.EnvironmentConfigImpl

/** Whether the build talks to production follows its flavour, not its project. */
class EnvironmentConfigTest {

    private val savedImplementation = EnvironmentConfig.implementation
    private val savedFlavor: String? = System.getProperty(EnvironmentConfigImpl.FLAVOR_PROPERTY)

    @After
    fun tearDown() {
        // A property that was unset at the start is cleared rather than set, since setProperty
        // does not accept null.
        if (savedFlavor == null) System.clearProperty(EnvironmentConfigImpl.FLAVOR_PROPERTY)
        else System.setProperty(EnvironmentConfigImpl.FLAVOR_PROPERTY, savedFlavor)
        EnvironmentConfig.implementation = savedImplementation
    }

    @Test
    fun onlyTheProductionFlavourIsProduction() {
        System.setProperty(EnvironmentConfigImpl.FLAVOR_PROPERTY, "TST")
        EnvironmentConfig.implementation = EnvironmentConfigImpl()
        assertFalse(isProduction())

        System.setProperty(EnvironmentConfigImpl.FLAVOR_PROPERTY, "PROD")
        EnvironmentConfig.implementation = EnvironmentConfigImpl()
        assertTrue(isProduction())
    }
}
