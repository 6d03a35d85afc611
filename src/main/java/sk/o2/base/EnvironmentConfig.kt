package sk.o2.base

import sk.o2.radost.EnvironmentConfigImpl

/** eSIM profiles name the flavour the environment's id. */
typealias EnvironmentId = EnvironmentConfig.Flavor

/**
 * The build's environment: which project and flavour it is and where its backend lives.
 * EnvironmentConfigImpl is the one implementation; the companion holds the process-wide instance.
 */
public interface EnvironmentConfig {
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

    public val project: Project

    public fun project(): Project = project

    public val flavor: Flavor

    /** The flavour under the name that eSIM profiles use. */
    public val environment: EnvironmentId get() = flavor

    /** The variant whose minimum version the version check reads. */
    public fun getAppVariant(): Project = project

    /** Base URL of the backend; ends with a slash. */
    public val baseUrl: String

    public fun primaryBaseUrl(): String

    public fun secondaryBaseUrl(): String

    public fun useSecondaryBaseUrl(): Boolean

    public fun usesNewApiPaths(): Boolean

    /** Base URL of the sign-in (identity) API; ends with a slash. */
    public fun authApiUrl(): String

    public fun authApiKey(): String

    public fun authApiSecret(): String

    public fun useSecondaryAuthCredentials(): Boolean

    public fun secondaryAuthApiKey(): String

    public fun secondaryAuthApiSecret(): String

    public val isEncryptionEnabled: Boolean

    public val isProduction: Boolean get() = flavor == Flavor.PROD

    public fun isDevelopment(): Boolean = flavor == Flavor.MOCK

    public companion object {
        public var implementation: EnvironmentConfigImpl? = null

        public fun requireImpl(): Impl = implementation ?: error("Impl not set")

        /**
         * Throws IllegalStateException if implementation is unset, and ClassCastException if it is not
         * EnvironmentConfigImpl.
         */
        public fun currentProject(): Project = (requireImpl() as EnvironmentConfigImpl).project

        public fun project(): Project = currentProject()
    }
}
