/*
 * Builds, on each invoke, a new flow chain from the "network_benchmark_enabled" feature flag of
 * the given benchmarker. The flag stream is mapped, wrapped with onStart so that
 * NetworkBenchmarkerImpl$state$2$2 runs when collection begins, and then handed to
 * CoroutineExtKt.stateIn together with GlobalScope.w.
 */
package sk.o2.networkbenchmarker;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.flow.FlowKt__EmittersKt$onStart$$inlined$unsafeFlow$1;

import sk.o2.base.ext.CoroutineExtKt;

public final class NetworkBenchmarkerStateSupplier implements Function0 {
    public final NetworkBenchmarkerImpl $benchmarker;

    public NetworkBenchmarkerStateSupplier(NetworkBenchmarkerImpl networkBenchmarkerImpl) {
        this.$benchmarker = networkBenchmarkerImpl;
    }

    @Override
    public final Object invoke() {
        return CoroutineExtKt.stateIn(new FlowKt__EmittersKt$onStart$$inlined$unsafeFlow$1(new NetworkBenchmarkerImpl$state$2$2(2, null), new NetworkBenchmarkerImpl$state_delegate$lambda$0$$inlined$map$1(this.$benchmarker.featureFlags.observe("network_benchmark_enabled"))), GlobalScope.w);
    }
}
