package sk.o2.radost

import sk.o2.base.EnvironmentConfig

/**
 * This app's environment: the Radost project. The backend's base URL is not written in the code; it
 * comes from the system property [BASE_URL_PROPERTY], which the start command and the tests point at
 * the stand-in server. The flavour comes from [FLAVOR_PROPERTY] and is PROD when that is unset.
 */
class EnvironmentConfigImpl : EnvironmentConfig, EnvironmentConfig.Impl {
    override val project: EnvironmentConfig.Project = EnvironmentConfig.Project.RADOST

    override val flavor: EnvironmentConfig.Flavor =
        System.getProperty(FLAVOR_PROPERTY)?.let { EnvironmentConfig.Flavor.valueOf(it) } ?: EnvironmentConfig.Flavor.PROD

    /** The build's version code and source commit (About's long press shows them). */
    @JvmField val versionCode: Int = BuildConfig.VERSION_CODE

    @JvmField val gitCommit: String = BuildConfig.GIT_COMMIT

    override val baseUrl: String
        get() = primaryBaseUrl()

    override fun primaryBaseUrl(): String =
        System.getProperty(BASE_URL_PROPERTY)?.let { if (it.endsWith("/")) it else "$it/" }
            ?: error("The backend's base URL is not set: set the system property $BASE_URL_PROPERTY")

    override fun secondaryBaseUrl(): String = primaryBaseUrl()

    override fun useSecondaryBaseUrl(): Boolean = false

    override fun usesNewApiPaths(): Boolean = true

    /** The sign-in API lives under the same base URL. */
    override fun authApiUrl(): String = primaryBaseUrl()

    override fun authApiKey(): String = "YOUR_AUTH_API_KEY"

    override fun authApiSecret(): String = "YOUR_AUTH_API_SECRET"

    override fun useSecondaryAuthCredentials(): Boolean = false

    override fun secondaryAuthApiKey(): String = "YOUR_SECONDARY_AUTH_API_KEY"

    override fun secondaryAuthApiSecret(): String = "YOUR_SECONDARY_AUTH_API_SECRET"

    override val isEncryptionEnabled: Boolean = true

    companion object {
        const val BASE_URL_PROPERTY = "sk.o2.baseUrl"
        const val FLAVOR_PROPERTY = "sk.o2.flavor"
    }
}
