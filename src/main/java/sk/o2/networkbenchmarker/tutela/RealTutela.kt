/*
 * Wraps the Tutela SDK. activate and deactivate suspend while the SDK calls run on the IO
 * dispatcher. Each call checks the reported running state first, so repeated calls do not start or
 * stop collection twice.
 */
package sk.o2.networkbenchmarker.tutela

import android.content.Context
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import com.tutelatechnologies.sdk.framework.TutelaSDK
import kotlinx.coroutines.withContext
import sk.o2.dispatcherprovider.DispatcherProvider

@ContributesBinding(AppScope::class)
@Inject
internal class RealTutela(
    private val dispatcherProvider: DispatcherProvider,
    private val context: Context,
    private val sdk: TutelaSDK,
) : Tutela {
    override suspend fun activate() {
        withContext(dispatcherProvider.io) {
            doActivate()
        }
    }

    override suspend fun deactivate() {
        withContext(dispatcherProvider.io) {
            doDeactivate()
        }
    }

    private fun doActivate() {
        // Any state other than exactly "Running" counts as stopped, so the SDK is initialized
        // again before collection starts.
        if (sdk.getRunningState(context) != "Running") {
            sdk.initialize(context, "TUTELA_API_KEY")
            sdk.startDataCollection(context)
        }
    }

    private fun doDeactivate() {
        // Stops collection unless the SDK reports exactly "Not Running".
        if (sdk.getRunningState(context) != "Not Running") sdk.stopDataCollection(context)
    }
}
