/*
 * Adapts a coroutine Deferred to a CallbackToFutureAdapter future. When the adapter calls k, a
 * completion handler holding the completer is registered on the Deferred's job, and the returned
 * string becomes the future's debug tag.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.JobSupport;

public final class a_2 implements CallbackToFutureAdapter.Resolver {
    public final Deferred w;

    public a_2(Deferred deferred) {
        this.w = deferred;
    }

    @Override
    public final Object k(CallbackToFutureAdapter.Completer completer) {
        Deferred deferred;
        CoroutineAdapterKt$asListenableFuture$1$1 completionHandler = new CoroutineAdapterKt$asListenableFuture$1$1(completer, deferred = this.w);
        ((JobSupport) deferred).D(completionHandler);
        return "Deferred.asListenableFuture";
    }
}
