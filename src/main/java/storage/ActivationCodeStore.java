package storage;

import android.content.Context;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.rxjava2.RxPreferenceDataStoreBuilder;
import androidx.datastore.rxjava2.RxDataStore;

import com.opensignal.p8;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.BlockingMultiObserver;
import io.reactivex.internal.operators.flowable.FlowableElementAtMaybe;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.internal.util.ExceptionHelper;

import kotlinx.coroutines.reactive.ReactiveFlowKt;

/**
 * getActivationCode blocks the calling thread until the preference flow emits, completes or fails.
 */
public final class ActivationCodeStore implements ActivationCodeSource {
    public static final Preferences.Key ACTIVATION_CODE_KEY = PreferencesKeys.d("ACTIVATION_CODE");
    /**
     * Callers assign this on first use; this class never sets it.
     */
    public static ActivationCodeStore instance = null;
    public final RxDataStore dataStore;

    public ActivationCodeStore(Context context) {
        RxDataStore store = new RxPreferenceDataStoreBuilder(context).a();
        this.dataStore = store;
    }

    public final String getActivationCode() {
        RxDataStore dataStore = this.dataStore;
        Flowable flowable = Flowable.a(ReactiveFlowKt.a(dataStore.w.o(), dataStore.x.w));
        p8 mapper = new p8(7);
        FlowableMap map = new FlowableMap<>(flowable, mapper);
        Maybe maybe = new FlowableElementAtMaybe<>(map);

        // A latch with count 1, released by the first value, by completion or by an error.
        BlockingMultiObserver observer = new BlockingMultiObserver<>(1);
        maybe.b(observer);
        // Block until the first stored value (or an error) arrives
        if (observer.getCount() != 0L) {
            try {
                observer.await();
            } catch (InterruptedException e) {
                // On interrupt the observer is marked disposed and the upstream subscription
                // cancelled before rethrowing, so the DataStore read does not keep running.
                observer.z = true;
                Disposable upstream = observer.y;
                if (upstream != null) {
                    upstream.dispose();
                }
                throw ExceptionHelper.d(e);
            }
        }
        Throwable error = observer.x;
        if (error != null) {
            throw ExceptionHelper.d(error);
        }
        // Null when the Maybe completes without a value. The cast assumes the mapper yields a
        // String.
        return (String) observer.w;
    }
}
