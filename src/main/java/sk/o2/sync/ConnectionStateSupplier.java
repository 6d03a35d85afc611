/*
 * Builds a connection-state pipeline for a ConnectivityHelperImpl. Each invoke assembles new
 * stages. Connection events from the helper's ConnectivityManager are throttled with a 100 ms
 * duration and wrapped by the helper's ConnectivityHelperImpl$isConnected stages. The result goes
 * to stateIn with the helper's scope, and that value is returned.
 */
package sk.o2.sync;

import android.net.ConnectivityManager;

import kotlin.jvm.functions.Function0;
import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowKt__EmittersKt$onStart$$inlined$unsafeFlow$1;

import sk.o2.base.ext.CoroutineExtKt;

public final class ConnectionStateSupplier implements Function0 {

    public final ConnectivityHelperImpl connectivityHelperImpl;

    public ConnectionStateSupplier(ConnectivityHelperImpl connectivityHelperImpl) {
        this.connectivityHelperImpl = connectivityHelperImpl;
    }


    @Override
    public final Object invoke() {
        // Every stage uses this same helper, so the manager, the wrapping stages and the scope all
        // belong to one ConnectivityHelperImpl instance.
        ConnectivityHelperImpl helper = this.connectivityHelperImpl;
        ConnectivityManager cm = helper.connectivityManager;
        Flow connectionEvents = FlowKt.d(new ConnectivityHelperImplKt$connectionEvents$1(cm, null));
        Duration.Companion companion = Duration.x;
        Flow throttled = CoroutineExtKt.throttle(connectionEvents, DurationKt.g(100, DurationUnit.MILLISECONDS));
        ConnectivityHelperImpl$isConnected_delegate$lambda$0$$inlined$map$1 connected = new ConnectivityHelperImpl$isConnected_delegate$lambda$0$$inlined$map$1(throttled, helper);
        ConnectivityHelperImpl$isConnected$2$2 onStart = new ConnectivityHelperImpl$isConnected$2$2(helper, null);
        return CoroutineExtKt.stateIn(FlowKt.l(new FlowKt__EmittersKt$onStart$$inlined$unsafeFlow$1(onStart, connected)), helper.scope);
    }
}
