package storage;

import android.content.Context;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.rxjava2.RxPreferenceDataStoreBuilder;
import androidx.datastore.rxjava2.RxDataStore;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.internal.observers.BlockingMultiObserver;

/**
 * getActivationCode blocks the calling thread until the preference flow emits, completes or fails.
 */
public final class ActivationCodeStore implements ActivationCodeSource {
    public static final Preferences.Key ACTIVATION_CODE_KEY = PreferencesKeys.stringKey("ACTIVATION_CODE");
    /**
     * Callers assign this on first use; this class never sets it.
     */
    public static ActivationCodeStore instance = null;
    public final RxDataStore dataStore;

    public ActivationCodeStore(Context context) {
        this.dataStore = new RxPreferenceDataStoreBuilder(context, "esim_activation_code").build();
    }

    public final String getActivationCode() {
        Flowable<Preferences> flowable = this.dataStore.data();
        // The first stored preferences, mapped to the code; empty when no code is stored.
        Maybe<String> maybe = flowable.firstElement().flatMap(preferences -> {
            String code = (String) preferences.get(ACTIVATION_CODE_KEY);
            return code == null ? Maybe.<String>empty() : Maybe.just(code);
        });

        // A latch with count 1, released by the first value, by completion or by an error.
        BlockingMultiObserver<String> observer = new BlockingMultiObserver<>();
        maybe.subscribe(observer);
        // Blocks until the first stored value (or an error) arrives; on interrupt the upstream read is
        // cancelled before the exception is rethrown.
        return observer.blockingGet();
    }
}
