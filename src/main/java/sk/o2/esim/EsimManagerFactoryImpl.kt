package sk.o2.esim

import android.os.Build
import com.mellano.iot.mobile.esim.sdk.ESimManager
import dev.zacsweers.metro.Inject
import sk.o2.base.EnvironmentConfig

/** Creates an [EsimManagerImpl] over the eSIM SDK, whose activation server lies under the backend's base URL. */
@Inject
class EsimManagerFactoryImpl(
    private val environmentConfig: EnvironmentConfig,
) {
    /** Throws [EsimSdkUnsupportedException] below API 28, where the SDK does not run. */
    internal fun create(): EsimManagerImpl {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) throw EsimSdkUnsupportedException()
        return EsimManagerImpl(ESimManager("${environmentConfig.baseUrl}esim-sdk/"))
    }
}
