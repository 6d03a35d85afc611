package sk.o2.base

import sk.o2.radost.EnvironmentConfigImpl

public object EnvironmentConfig {
    public enum class Project {
        MOJE_O2,
        TESCO_MOBILE,
        RADOST,
    }

    public enum class Flavor {
        MOCK,
        TST,
        PPT,
        PROD,
    }

    public interface Impl {
    }

    @JvmField
    public var implementation: EnvironmentConfigImpl? = null

    public fun requireImpl(): Impl = implementation ?: error("Impl not set")

    /**
     * Throws IllegalStateException if implementation is unset, and ClassCastException if it is not
     * EnvironmentConfigImpl.
     */
    public fun currentProject(): Project = (requireImpl() as EnvironmentConfigImpl).project
}
