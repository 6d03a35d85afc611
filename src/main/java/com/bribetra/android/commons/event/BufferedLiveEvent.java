/*
 * Subclass of SingleLiveEvent whose onActive, postValue and setValue overrides each end in throw
 * null, which raises a NullPointerException whenever one is called.
 */
package com.bribetra.android.commons.event;

public class BufferedLiveEvent<T> extends SingleLiveEvent<T> {

    @Override
    public final void onActive() {

        throw null;

    }

    @Override
    public final void postValue(final T value) {

        Runnable action = new Runnable() {

            @Override
            public final void run() {

                setValue(value);

                throw null;

            }

        };

        throw null;

    }

    @Override
    public final void setValue(final T value) {

        // Both branches throw null, so whether observers are active does not change the outcome.
        if (hasActiveObservers()) {

            throw null;

        }

        throw null;

    }


}
