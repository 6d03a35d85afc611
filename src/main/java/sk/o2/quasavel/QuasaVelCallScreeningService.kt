package sk.o2.quasavel

import android.telecom.Call
import android.telecom.CallScreeningService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import sk.o2.base.di.Graphs
import sk.o2.quasavel.di.QuasaVelGraph

/**
 * The system asks this service about each incoming call while the app holds the call-screening
 * role; calls the blocker rejects are recorded and rejected.
 */
class QuasaVelCallScreeningService : CallScreeningService() {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    override fun onScreenCall(callDetails: Call.Details) {
        val number = callDetails.handle?.schemeSpecificPart
        scope.launch {
            val block = number != null && Graphs.get(QuasaVelGraph::class).quasaVel.screenCall(number)
            respondToCall(
                callDetails,
                CallResponse.Builder()
                    .setDisallowCall(block)
                    .setRejectCall(block)
                    .setSkipNotification(block)
                    .build(),
            )
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
