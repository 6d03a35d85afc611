package sk.o2.device

/**
 * The app's version and the device's make, model and OS, as the backend wants them in its headers.
 */
interface DeviceMetadataProvider {
    fun getVersionName(): String

    fun getVersionCode(): Long

    fun userAgent(): String

    /** Device metadata headers, name to value. */
    fun headers(): Map<String, String>
}
