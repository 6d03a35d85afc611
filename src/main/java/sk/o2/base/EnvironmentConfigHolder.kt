/*
 * Keeps the environment config in one mutable slot and copies every assignment into
 * EnvironmentConfig.implementation so both stay in step.
 */
package sk.o2.base

import sk.o2.radost.EnvironmentConfigImpl

object EnvironmentConfigHolder {
    var environmentConfigImpl: EnvironmentConfigImpl? = null
        set(value) {
            field = value
            EnvironmentConfig.implementation = value
        }

    /**
     * The instance that App's companion sets; reading it before then throws.
     */
    @get:JvmName("environmentConfig")
    val environmentConfig: EnvironmentConfig
        get() = getEnvironmentConfig()

    @JvmStatic
    fun getEnvironmentConfig(): EnvironmentConfig {
        // Throws IllegalStateException while the slot is still null.
        return environmentConfigImpl ?: error("EnvironmentConfig not set")
    }
}
