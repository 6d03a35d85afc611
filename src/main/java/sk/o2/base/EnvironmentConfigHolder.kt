package sk.o2.base

import sk.o2.radost.EnvironmentConfigImpl

object EnvironmentConfigHolder {
    var environmentConfigImpl: EnvironmentConfigImpl? = null

    /**
     * Throws IllegalStateException if called before environmentConfigImpl is assigned.
     */
    fun getEnvironmentConfig(): EnvironmentConfig {
        return environmentConfigImpl ?: error("EnvironmentConfig not set")
    }
}
