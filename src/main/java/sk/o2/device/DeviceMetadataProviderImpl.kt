package sk.o2.device

import android.content.Context
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject

@ContributesBinding(AppScope::class)
@Inject
class DeviceMetadataProviderImpl(private val context: Context) : DeviceMetadataProvider {

    private val packageInfo by lazy { context.packageManager.getPackageInfo(context.packageName, 0) }

    override fun getVersionName(): String = packageInfo.versionName.orEmpty()

    override fun getVersionCode(): Long = PackageInfoCompat.getLongVersionCode(packageInfo)

    override fun userAgent(): String =
        "${context.packageName}/${getVersionName()} (Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL})"

    override fun headers(): Map<String, String> = mapOf(
        "X-Device-Manufacturer" to Build.MANUFACTURER,
        "X-Device-Model" to Build.MODEL,
        "X-OS" to "Android",
        "X-OS-Version" to Build.VERSION.RELEASE,
        "X-App-Version" to getVersionName(),
    )
}
