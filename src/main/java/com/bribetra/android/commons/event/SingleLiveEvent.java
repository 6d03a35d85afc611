/*
 * MutableLiveData subclass whose observe wraps the caller's observer in an inner Observer and
 * registers only that wrapper with the owner's lifecycle. The wrapper's onChanged, setValue and
 * postValue all end in throw null.
 */
package com.bribetra.android.commons.event;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class SingleLiveEvent<T> extends MutableLiveData<T> {

    @Override
    public final void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        hasActiveObservers();

        // Observe the internal MutableLiveData
        super.observe(owner, new Observer<T>() {

            @Override
            public void onChanged(T t) {

                throw null;

            }
        });
    }

    @Override
    public void setValue(T t) {
        throw null;
    }

    @Override
    public void postValue(T value) {
        throw null;
    }
}
